package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 弹幕配置
 * Only carried inside AppInfo's parcel; no caller reads its fields, so it holds none and
 * writes nothing.
 */
public class DanmuConfig implements Parcelable {

    public DanmuConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<DanmuConfig> CREATOR = new Parcelable.Creator<DanmuConfig>() {
        @Override
        public DanmuConfig createFromParcel(Parcel source) {
            return new DanmuConfig();
        }

        @Override
        public DanmuConfig[] newArray(int size) {
            return new DanmuConfig[size];
        }
    };
}
