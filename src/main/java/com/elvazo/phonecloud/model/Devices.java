/*
 * Models one cloud device as sixteen string fields. It can be passed between Android components as
 * a Parcelable and shown in an XBanner as a BaseBannerInfo. The parcel constructor reads the
 * fields in exactly the order writeToParcel writes them. Adding, removing or reordering a field
 * means changing both together, or values shift into the wrong fields.
 */
package com.elvazo.phonecloud.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public class Devices implements Parcelable , BaseBannerInfo{
    public String id;
    public String uid;
    public String app_id;
    public String classify_id;
    public String vip_type;
    public String name;
    public String InstanceId;
    public String type;
    public String charge_type;
    public String cycle;
    public String expires_at;
    public String renew_num;
    public String deleted;
    public String created_at;
    public String updated_at;
    public String status;


    /**
     * Leaves every field null until it is assigned directly.
     */
    public Devices() {
    }

    protected Devices(Parcel in) {
        id = in.readString();
        uid = in.readString();
        app_id = in.readString();
        classify_id = in.readString();
        vip_type = in.readString();
        name = in.readString();
        InstanceId = in.readString();
        type = in.readString();
        charge_type = in.readString();
        cycle = in.readString();
        expires_at = in.readString();
        renew_num = in.readString();
        deleted = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        status = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild a Devices from a parcel; newArray
     * only allocates, leaving null entries.
     */
    public static final Creator<Devices> CREATOR = new Creator<Devices>() {
        @Override
        public Devices createFromParcel(Parcel in) {
            return new Devices(in);
        }

        @Override
        public Devices[] newArray(int size) {
            return new Devices[size];
        }
    };

    @Override
    public String getXBannerTitle() {
        return "";
    }

    @Override
    public Object getXBannerUrl() {
        return "";
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(app_id);
        dest.writeString(classify_id);
        dest.writeString(vip_type);
        dest.writeString(name);
        dest.writeString(InstanceId);
        dest.writeString(type);
        dest.writeString(charge_type);
        dest.writeString(cycle);
        dest.writeString(expires_at);
        dest.writeString(renew_num);
        dest.writeString(deleted);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(status);
    }
}
