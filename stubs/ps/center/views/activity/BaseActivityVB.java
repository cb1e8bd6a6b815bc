package ps.center.views.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Stand-in for the maker's SDK (ps.center): an activity that shows its view binding's root, then
 * runs initData and setListener.
 */
public abstract class BaseActivityVB<VB extends ViewBinding> extends FragmentActivity {
    protected VB binding;

    protected abstract VB getLayout();

    protected abstract void initData(IntentGet intentGet);

    protected abstract void setListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getLayout();
        setContentView(binding.getRoot());
        initData(new IntentGet(getIntent()));
        setListener();
    }
}
