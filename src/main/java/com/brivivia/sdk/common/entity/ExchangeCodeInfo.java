package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 兑换码信息
 * Only carried inside UserInfo's parcel; no caller reads its fields, so it holds none and
 * writes nothing.
 */
public class ExchangeCodeInfo implements Parcelable {

    public ExchangeCodeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<ExchangeCodeInfo> CREATOR = new Parcelable.Creator<ExchangeCodeInfo>() {
        @Override
        public ExchangeCodeInfo createFromParcel(Parcel source) {
            return new ExchangeCodeInfo();
        }

        @Override
        public ExchangeCodeInfo[] newArray(int size) {
            return new ExchangeCodeInfo[size];
        }
    };
}
