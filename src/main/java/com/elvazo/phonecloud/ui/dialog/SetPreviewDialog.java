/*
 * Two-choice dialog for the preview layout: each button dismisses the dialog and passes "single"
 * or "grad" to the callback.
 */
package com.elvazo.phonecloud.ui.dialog;

import android.content.Context;

import com.elvazo.phonecloud.databinding.DialogSetPreviewBinding;

import ps.center.views.dialog.BaseDialogVB2;

public class SetPreviewDialog extends BaseDialogVB2<DialogSetPreviewBinding> {

    private Call call;

    public SetPreviewDialog(Context context, Call call) {
        super(context);
        this.call = call;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected DialogSetPreviewBinding getLayout() {
        return DialogSetPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setListener() {
        binding.single.setOnClickListener(v -> {
            dismiss();
            call.call("single");
        });

        // MainFragment treats any value other than "single" as the grid layout, so only the
        // "single" key is checked there.
        binding.grad.setOnClickListener(v -> {
            dismiss();
            call.call("grad");
        });
    }
}
