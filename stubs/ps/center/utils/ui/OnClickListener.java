package ps.center.utils.ui;

import android.os.SystemClock;
import android.view.View;

/**
 * Stand-in for the maker's SDK (ps.center): a click listener that drops a second click coming
 * within the given milliseconds of the last one it passed on.
 */
public abstract class OnClickListener implements View.OnClickListener {
    private final long ms;
    private long last = -1;

    public OnClickListener(long ms) {
        this.ms = ms;
    }

    public abstract void click(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (last >= 0 && now - last < ms) {
            return;
        }
        last = now;
        click(v);
    }
}
