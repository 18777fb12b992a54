package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 播放信息
 * Only carried inside AppInfo's parcel; no caller reads its fields, so it holds none and
 * writes nothing.
 */
public class PlayObj implements Parcelable {

    public PlayObj() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<PlayObj> CREATOR = new Parcelable.Creator<PlayObj>() {
        @Override
        public PlayObj createFromParcel(Parcel source) {
            return new PlayObj();
        }

        @Override
        public PlayObj[] newArray(int size) {
            return new PlayObj[size];
        }
    };
}
