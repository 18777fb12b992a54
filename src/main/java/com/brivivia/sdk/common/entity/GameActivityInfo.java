package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 游戏活动信息
 * Only carried inside AppInfo's parcel; no caller reads its fields, so it holds none and
 * writes nothing.
 */
public class GameActivityInfo implements Parcelable {

    public GameActivityInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<GameActivityInfo> CREATOR = new Parcelable.Creator<GameActivityInfo>() {
        @Override
        public GameActivityInfo createFromParcel(Parcel source) {
            return new GameActivityInfo();
        }

        @Override
        public GameActivityInfo[] newArray(int size) {
            return new GameActivityInfo[size];
        }
    };
}
