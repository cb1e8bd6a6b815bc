package com.elvazo.phonecloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.elvazo.phonecloud.model.Devices;
import com.google.gson.Gson;

import cloudserver.CloudServer;
import ps.center.business.utils.free.FreeManager;
import ps.center.centerinterface.constant.CenterConstant;

/**
 * Runs each test against a fresh server stand-in on a free port of 127.0.0.1, with the app
 * started by Robolectric from its manifest (BaseApp), and drives the main looper while waiting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public abstract class AppTestSupport {
    protected CloudServer server;

    @Before
    public void startServer() throws Exception {
        server = CloudServer.start(0);
        System.setProperty("phonecloud.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        FreeManager.get().setFreeUse(false);
        CenterConstant.getUser().isVip = false;
    }

    /** Runs the main looper, moving its clock on, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    protected static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one starts next, once it has, with its intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** The home screen once its device list has loaded. */
    protected static ActivityController<MainActivity> startMain() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller;
    }

    /** A device of the server stand-in, as the app reads it. */
    protected Devices device(String id) {
        return new Gson().fromJson(server.device("0", id), Devices.class);
    }

    protected static void clickItem(RecyclerView list, int position) {
        assertTrue(list.findViewHolderForAdapterPosition(position).itemView.performClick());
    }

    protected static void click(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
    }
}
