package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 专属福利信息
 * Only carried inside AppInfo's parcel; no caller reads its fields, so it holds none and
 * writes nothing.
 */
public class ExclusiveBenefitsInfo implements Parcelable {

    public ExclusiveBenefitsInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<ExclusiveBenefitsInfo> CREATOR = new Parcelable.Creator<ExclusiveBenefitsInfo>() {
        @Override
        public ExclusiveBenefitsInfo createFromParcel(Parcel source) {
            return new ExclusiveBenefitsInfo();
        }

        @Override
        public ExclusiveBenefitsInfo[] newArray(int size) {
            return new ExclusiveBenefitsInfo[size];
        }
    };
}
