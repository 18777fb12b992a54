package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * VIP简要信息
 * Only carried inside AppInfo's parcel; no caller reads its fields, so it holds none and
 * writes nothing.
 */
public class SimpleVipInfo implements Parcelable {

    public SimpleVipInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<SimpleVipInfo> CREATOR = new Parcelable.Creator<SimpleVipInfo>() {
        @Override
        public SimpleVipInfo createFromParcel(Parcel source) {
            return new SimpleVipInfo();
        }

        @Override
        public SimpleVipInfo[] newArray(int size) {
            return new SimpleVipInfo[size];
        }
    };
}
