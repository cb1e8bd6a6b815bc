/*
 * Confirmation dialog for a restart action: cancel and close only dismiss it, while submit
 * dismisses it and then calls the constructor's callback with an empty string.
 */
package com.elvazo.phonecloud.ui.dialog;

import android.content.Context;

import com.elvazo.phonecloud.databinding.DialogRestartTipsBinding;

import ps.center.views.dialog.BaseDialogVB2;

public class RestartTipsDialog extends BaseDialogVB2<DialogRestartTipsBinding> {

    private Call call;

    public RestartTipsDialog(Context context, Call call) {
        super(context);
        this.call = call;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected DialogRestartTipsBinding getLayout() {
        return DialogRestartTipsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setListener() {
        binding.cancel.setOnClickListener(v -> {
            dismiss();
        });
        binding.closeBtn.setOnClickListener(v -> {
            dismiss();
        });
        // Dismissing before the callback means the caller's restart logic runs with no dialog on
        // screen; the empty argument carries no value.
        binding.submit.setOnClickListener(v -> {
            dismiss();
            call.call("");
        });
    }
}
