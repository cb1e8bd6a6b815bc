/*
 * Binds each Devices item to a row of the main device list. The item's type chooses the row's
 * form: an add-device placeholder, the default device, or a named device tile.
 */
package com.elvazo.phonecloud.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvazo.phonecloud.R;
import com.elvazo.phonecloud.model.Devices;

/**
 * [主界面设备Adapter]
 */
public class MainDeviceAdapter extends BaseQuickAdapter<Devices, BaseViewHolder> {

    public MainDeviceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Devices item) {
        //设备图片
        ImageView deviceImage = holder.getView(R.id.deviceImage);
        //添加设备布局
        LinearLayout addDeviceLayout = holder.getView(R.id.addDeviceLayout);
        //设备名字
        TextView title = holder.getView(R.id.title);
        //判断设备类型
        if (item.type.equals("add_device")) {
            // Each branch sets the visibility of all three views because holders are reused, and a
            // recycled row would otherwise keep the state left by another type. The type
            // "add_device" shows only the add layout. item.type must be non-null, or equals
            // throws.
            addDeviceLayout.setVisibility(View.VISIBLE);
            deviceImage.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
        } else if (item.type.equals("def_device")) {
            // "def_device" shows the image with the fixed title 默认设备 instead of the item's name.
            addDeviceLayout.setVisibility(View.GONE);
            deviceImage.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            title.setText("默认设备");
        } else {
            // Any other type shows the device's own name. Because of the %s format, a null name
            // shows as the text "null".
            addDeviceLayout.setVisibility(View.GONE);
            deviceImage.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            title.setText(String.format("%s", item.name));
        }
    }
}
