package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * VIP礼包信息
 * Only carried inside AppInfo's parcel; no caller reads its fields, so it holds none and
 * writes nothing.
 */
public class GiftVipInfo implements Parcelable {

    public GiftVipInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<GiftVipInfo> CREATOR = new Parcelable.Creator<GiftVipInfo>() {
        @Override
        public GiftVipInfo createFromParcel(Parcel source) {
            return new GiftVipInfo();
        }

        @Override
        public GiftVipInfo[] newArray(int size) {
            return new GiftVipInfo[size];
        }
    };
}
