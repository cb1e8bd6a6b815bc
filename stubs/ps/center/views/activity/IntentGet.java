package ps.center.views.activity;

import android.content.Intent;

/**
 * Stand-in for the maker's SDK (ps.center): reads the launch intent's string extras.
 */
public class IntentGet {
    private final Intent intent;

    public IntentGet(Intent intent) {
        this.intent = intent;
    }

    public String getIntentValue(String key, String defaultValue) {
        String value = intent == null ? null : intent.getStringExtra(key);
        return value == null ? defaultValue : value;
    }
}
