/*
 * Launches the whole app under Robolectric against a local CloudServer and waits by alternately
 * moving the main looper's clock and sleeping in real time. It then lays out the window at a fixed
 * phone size. NATIVE graphics mode makes the draw produce real pixels for the PNG.
 */
package com.elvazo.phonecloud;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cloudserver.CloudServer;

/**
 * The app's start for a person: `mvn -q test -Dtest=AppLauncher`. Starts the server stand-in on
 * 127.0.0.1, launches BaseApp and MainActivity under Robolectric, runs the main looper until the
 * device list has loaded, prints the texts on the screen and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        // Port 0 lets the OS choose a free port; url() reports the one it got.
        CloudServer server = CloudServer.start(0);
        // Set before MainActivity is built, the same order AppTestSupport uses for each test.
        System.setProperty("phonecloud.server", server.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // At most 100 rounds. Each round moves the looper clock 100 ms and sleeps 50 ms of real
        // time, so the wait is about 5 s of wall time plus work, or 10 s of looper time. It stops
        // once the adapter has two items. If that never happens the screen is still drawn, as it
        // stands.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at exactly 1080 by 1920 gives every view a size; without it the
        // views would draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        printTexts(root);
        // ARGB_8888 keeps full colour and alpha for the PNG.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored. The relative path needs an
            // existing target directory, or FileOutputStream throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * Depth-first and pre-order, so texts print top to bottom in tree order. isShown also requires
     * every ancestor to be visible, and empty texts are skipped.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
