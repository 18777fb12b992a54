package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 排行信息
 * Only carried inside AppInfo's parcel; no caller reads its fields, so it holds none and
 * writes nothing.
 */
public class AppRankInfo implements Parcelable {

    public AppRankInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<AppRankInfo> CREATOR = new Parcelable.Creator<AppRankInfo>() {
        @Override
        public AppRankInfo createFromParcel(Parcel source) {
            return new AppRankInfo();
        }

        @Override
        public AppRankInfo[] newArray(int size) {
            return new AppRankInfo[size];
        }
    };
}
