package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 小号角色信息
 * Only carried inside AppInfo's parcel; no caller reads its fields, so it holds none and
 * writes nothing.
 */
public class AccountRoleInfo implements Parcelable {

    public AccountRoleInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<AccountRoleInfo> CREATOR = new Parcelable.Creator<AccountRoleInfo>() {
        @Override
        public AccountRoleInfo createFromParcel(Parcel source) {
            return new AccountRoleInfo();
        }

        @Override
        public AccountRoleInfo[] newArray(int size) {
            return new AccountRoleInfo[size];
        }
    };
}
