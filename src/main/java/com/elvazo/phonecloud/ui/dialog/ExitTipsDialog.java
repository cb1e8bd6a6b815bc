/*
 * Confirmation dialog for an exit action: the cancel and close buttons only dismiss it, while
 * submit dismisses it and then fires the callback passed to the constructor.
 */
package com.elvazo.phonecloud.ui.dialog;

import android.content.Context;

import com.elvazo.phonecloud.databinding.DialogExitTipsBinding;

import ps.center.views.dialog.BaseDialogVB2;

public class ExitTipsDialog extends BaseDialogVB2<DialogExitTipsBinding> {

    private Call call;

    public ExitTipsDialog(Context context, Call call) {
        super(context);
        this.call = call;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected DialogExitTipsBinding getLayout() {
        return DialogExitTipsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setListener() {
        binding.cancel.setOnClickListener(v -> {
            dismiss();
        });
        binding.closeBtn.setOnClickListener(v -> {
            dismiss();
        });
        // The callback runs after dismiss, so the caller acts with the dialog already closed; the
        // empty string carries no data, only the fact of confirmation.
        binding.submit.setOnClickListener(v -> {
            dismiss();
            call.call("");
        });
    }
}
