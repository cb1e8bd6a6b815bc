/*
 * Mirrors a paged list of cloud instances: a request id, a wrapper holding the Instance list, a
 * total count, a next-page token and a page size. Only InstanceBean is Parcelable. Its parcel
 * constructor and writeToParcel handle its fifteen string fields in one shared order, which must
 * stay identical on both sides. EipAddress and VpcAttributes are plain holders that are not
 * included in that parcel, so they are null on a bean rebuilt from one.
 */
package com.elvazo.phonecloud.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Instances {

    public String RequestId;
    /**
     * The list itself sits one level down, so callers read Instances.Instance to reach the beans.
     */
    public InstancesBean Instances;
    public int TotalCount;
    public String NextToken;
    /**
     * TotalCount, NextToken and MaxResults are kept exactly as received; nothing in this class
     * uses them to page further.
     */
    public int MaxResults;

    public static class InstancesBean {
        public List<InstanceBean> Instance;

        public static class InstanceBean implements Parcelable {

            public String Status;
            public String KeyPairName;
            public String Description;
            public String ZoneId;
            public String InstanceId;
            public String SecurityGroupId;
            public String OsName;
            public String InstanceName;
            public String OsNameEn;
            public String ChargeType;
            public String CreationTime;
            public String ImageId;
            public String RegionId;
            public String InstanceType;
            public String Resolution;

            public EipAddressBean EipAddress;
            public VpcAttributesBean VpcAttributes;

            public InstanceBean() {
            }

            /**
             * Reads the fifteen strings in the same order writeToParcel writes them; the two
             * nested beans stay null here.
             */
            protected InstanceBean(Parcel in) {
                Status = in.readString();
                KeyPairName = in.readString();
                Description = in.readString();
                ZoneId = in.readString();
                InstanceId = in.readString();
                SecurityGroupId = in.readString();
                OsName = in.readString();
                InstanceName = in.readString();
                OsNameEn = in.readString();
                ChargeType = in.readString();
                CreationTime = in.readString();
                ImageId = in.readString();
                RegionId = in.readString();
                InstanceType = in.readString();
                Resolution = in.readString();
            }

            /**
             * CREATOR lets Android rebuild an InstanceBean from a parcel, for example when one is
             * passed in an Intent extra.
             */
            public static final Creator<InstanceBean> CREATOR = new Creator<InstanceBean>() {
                @Override
                public InstanceBean createFromParcel(Parcel in) {
                    return new InstanceBean(in);
                }

                @Override
                public InstanceBean[] newArray(int size) {
                    return new InstanceBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(Status);
                dest.writeString(KeyPairName);
                dest.writeString(Description);
                dest.writeString(ZoneId);
                dest.writeString(InstanceId);
                dest.writeString(SecurityGroupId);
                dest.writeString(OsName);
                dest.writeString(InstanceName);
                dest.writeString(OsNameEn);
                dest.writeString(ChargeType);
                dest.writeString(CreationTime);
                dest.writeString(ImageId);
                dest.writeString(RegionId);
                dest.writeString(InstanceType);
                dest.writeString(Resolution);
            }

            /**
             * Holds the public address data of an instance; Bandwidth is its only numeric field.
             */
            public static class EipAddressBean {

                public String AllocationId;
                public int Bandwidth;
                public String InternetChargeType;
                public String IpAddress;
            }

            /**
             * Holds the private network data of an instance as two strings.
             */
            public static class VpcAttributesBean {

                public String PrivateIpAddress;
                public String VSwitchId;

            }
        }
    }
}
