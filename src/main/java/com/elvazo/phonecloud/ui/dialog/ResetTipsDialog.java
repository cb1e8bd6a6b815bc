/*
 * Confirmation dialog for a reset action: cancel and close only dismiss it, and submit dismisses
 * it and then calls the constructor's callback with an empty string.
 */
package com.elvazo.phonecloud.ui.dialog;

import android.content.Context;

import com.elvazo.phonecloud.databinding.DialogResetTipsBinding;

import ps.center.views.dialog.BaseDialogVB2;

public class ResetTipsDialog extends BaseDialogVB2<DialogResetTipsBinding> {

    private Call call;

    public ResetTipsDialog(Context context, Call call) {
        super(context);
        this.call = call;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected DialogResetTipsBinding getLayout() {
        return DialogResetTipsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setListener() {
        binding.cancel.setOnClickListener(v -> {
            dismiss();
        });
        binding.closeBtn.setOnClickListener(v -> {
            dismiss();
        });
        // Dismiss comes first, so the caller's reset work starts after the dialog is gone; the
        // empty argument carries no value.
        binding.submit.setOnClickListener(v -> {
            dismiss();
            call.call("");
        });
    }
}
