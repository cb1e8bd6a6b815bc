/*
 * Dialog that renames one device: the device id from the constructor and the typed text go to
 * Http.updateDeviceName, and the outcome is handled in err, where the dialog always closes and
 * either hands the new name to the callback or shows the server message.
 */
package com.elvazo.phonecloud.ui.dialog;

import android.content.Context;

import com.elvazo.phonecloud.databinding.DialogRenameBinding;
import com.elvazo.phonecloud.http.Http;
import com.elvazo.phonecloud.model.UpdateDeviceName;

import ps.center.library.http.base.Result;
import ps.center.utils.Super;
import ps.center.utils.ToastUtils;
import ps.center.views.dialog.BaseDialogVB2;

public class RenameDialog extends BaseDialogVB2<DialogRenameBinding> {

    private Call call;
    private String id;

    public RenameDialog(Context context, String id, Call call) {
        super(context);
        this.call = call;
        this.id = id;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected DialogRenameBinding getLayout() {
        return DialogRenameBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setListener() {
        binding.cancel.setOnClickListener(v -> {
            dismiss();
        });
        binding.submit.setOnClickListener(v -> {
            // Only a literally empty field is rejected; text made of spaces is still sent as the
            // new name.
            if (!binding.edit.getText().toString().equals("")) {
                Http.get().updateDeviceName(id, binding.edit.getText().toString(), new Result<UpdateDeviceName>() {
                    // Left empty, so closing the dialog and notifying the caller happen only in
                    // err.
                    @Override
                    public void success(UpdateDeviceName updateDeviceName) {

                    }

                    @Override
                    public void err(int code, String msg) {
                        // a code of 200 is reported here when the rename succeeded
                        dismiss();
                        if (code == 200) {
                            // The field is read again here, so the caller gets whatever it holds
                            // when the response arrives.
                            call.call(binding.edit.getText().toString());
                        } else {
                            // Any code other than 200 leaves the dialog closed and shows msg as a
                            // toast.
                            ToastUtils.show(Super.getContext(), msg);
                        }
                    }
                });
            } else {
                // Empty input keeps the dialog open and shows a prompt toast instead of making a
                // request.
                ToastUtils.show(Super.getContext(), "请输入备注名");
            }
        });
    }
}
