package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 结算账户信息
 * Only carried inside UserInfo's parcel; no caller reads its fields, so it holds none and
 * writes nothing.
 */
public class BankAccountInfo implements Parcelable {

    public BankAccountInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<BankAccountInfo> CREATOR = new Parcelable.Creator<BankAccountInfo>() {
        @Override
        public BankAccountInfo createFromParcel(Parcel source) {
            return new BankAccountInfo();
        }

        @Override
        public BankAccountInfo[] newArray(int size) {
            return new BankAccountInfo[size];
        }
    };
}
