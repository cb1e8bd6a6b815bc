package ps.center.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Stand-in for the maker's SDK (ps.center): a fragment that shows its view binding's root, then
 * runs initData and setListener.
 */
public abstract class LoadingBaseFragment<VB extends ViewBinding> extends Fragment {
    protected VB binding;

    protected abstract VB getLayout();

    protected abstract void initData(BundleGet bundle);

    protected abstract void setListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = getLayout();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(new BundleGet(getArguments()));
        setListener();
    }
}
