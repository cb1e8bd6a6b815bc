package ps.center.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

/**
 * Stand-in for the maker's SDK (ps.center): a dialog that shows its view binding's root, then
 * runs initData and setListener.
 */
public abstract class BaseDialogVB2<VB extends ViewBinding> extends Dialog {
    protected VB binding;

    public interface Call {
        void call(Object data);
    }

    public BaseDialogVB2(Context context) {
        super(context);
    }

    protected abstract VB getLayout();

    protected abstract void initData();

    protected abstract void setListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = getLayout();
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initData();
        setListener();
    }
}
