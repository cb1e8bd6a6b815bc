package ps.center.views.fragment;

import android.os.Bundle;

/**
 * Stand-in for the maker's SDK (ps.center): holds the fragment's arguments.
 */
public class BundleGet {
    public final Bundle bundle;

    public BundleGet(Bundle bundle) {
        this.bundle = bundle;
    }
}
