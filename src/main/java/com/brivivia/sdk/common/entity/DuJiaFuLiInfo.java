package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 独家福利信息
 * Only carried inside AppInfo's parcel; no caller reads its fields, so it holds none and
 * writes nothing.
 */
public class DuJiaFuLiInfo implements Parcelable {

    public DuJiaFuLiInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<DuJiaFuLiInfo> CREATOR = new Parcelable.Creator<DuJiaFuLiInfo>() {
        @Override
        public DuJiaFuLiInfo createFromParcel(Parcel source) {
            return new DuJiaFuLiInfo();
        }

        @Override
        public DuJiaFuLiInfo[] newArray(int size) {
            return new DuJiaFuLiInfo[size];
        }
    };
}
