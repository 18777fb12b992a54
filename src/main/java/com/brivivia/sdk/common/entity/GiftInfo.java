/*
 * Gift record that Gson fills from JSON and that can be passed through a Parcel. writeToParcel
 * writes the eight fields in a fixed order, and the Parcel constructor, which CREATOR calls, reads
 * them back in that same order. Adding, removing or reordering a field means changing both places
 * in step. Outside code reads the values only through the getters.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 礼包信息
 */
public class GiftInfo implements Parcelable {

    @SerializedName("gift_id")
    private String giftId;
    @SerializedName("name")
    private String name;            // 礼包名
    @SerializedName("content")
    private String content;         // 礼包内容
    @SerializedName("state")
    private int state;              // 1 可领取，2 已领取（可复制），其他 已领完
    @SerializedName("desc")
    private String desc;            // 领取说明
    @SerializedName("remain_count")
    private int remainCount;        // 剩余数量
    @SerializedName("code")
    private String code;            // 礼包码
    @SerializedName("type")
    private int type;               // 礼包类型

    /**
     * Gson uses this no-argument constructor and then sets the private fields by reflection.
     */
    public GiftInfo() {
    }

    /**
     * Fields are read by position, not by name. If the order falls out of step with writeToParcel,
     * every later field gets another field's value; for example, swapping the name and content
     * reads makes each show the other.
     */
    protected GiftInfo(Parcel in) {
        // Same order as writeToParcel.
        giftId = in.readString();
        name = in.readString();
        content = in.readString();
        state = in.readInt();
        desc = in.readString();
        remainCount = in.readInt();
        code = in.readString();
        type = in.readInt();
    }

    public String getGiftId() {
        return giftId;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getState() {
        return state;
    }

    public String getDesc() {
        return desc;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(giftId);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeInt(state);
        dest.writeString(desc);
        dest.writeInt(remainCount);
        dest.writeString(code);
        dest.writeInt(type);
    }

    /**
     * Android finds this static field by its name when it rebuilds the object from a Parcel.
     * newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<GiftInfo> CREATOR = new Parcelable.Creator<GiftInfo>() {
        @Override
        public GiftInfo createFromParcel(Parcel source) {
            return new GiftInfo(source);
        }

        @Override
        public GiftInfo[] newArray(int size) {
            return new GiftInfo[size];
        }
    };
}
