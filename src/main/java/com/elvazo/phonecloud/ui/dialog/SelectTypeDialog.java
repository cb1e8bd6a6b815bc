/*
 * Picker for the device filter: the three choice buttons each dismiss the dialog and pass a fixed
 * key, "all", "vip" or "def", to the callback, while cancel only dismisses it.
 */
package com.elvazo.phonecloud.ui.dialog;

import android.content.Context;
import android.view.WindowManager;

import com.elvazo.phonecloud.databinding.DialogSelectTypeBinding;

import ps.center.views.dialog.BaseDialogVB2;

public class SelectTypeDialog extends BaseDialogVB2<DialogSelectTypeBinding> {

    private Call call;

    public SelectTypeDialog(Context context, Call call) {
        super(context);
        this.call = call;
    }

    @Override
    protected void initData() {
        // Stretches the dialog window to the full screen width; any exception is only printed,
        // leaving the default width.
        try {
            // The params are read, changed and written back with setAttributes, since changing the
            // returned object alone is not applied to the window.
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected DialogSelectTypeBinding getLayout() {
        return DialogSelectTypeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setListener() {
        binding.cancel.setOnClickListener(v -> {
            dismiss();
        });
        // These keys must match the strings MainFragment compares against; any other value would
        // leave its filter label unchanged.
        binding.all.setOnClickListener(v -> {
            dismiss();
            call.call("all");
        });
        binding.vipBtn.setOnClickListener(v -> {
            dismiss();
            call.call("vip");
        });
        binding.defaultBtn.setOnClickListener(v -> {
            dismiss();
            call.call("def");
        });
    }
}
