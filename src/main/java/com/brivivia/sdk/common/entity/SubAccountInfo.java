/*
 * Holds one sub-account as Gson reads it from the backend's JSON, and carries it between
 * components as a Parcelable. The Parcel constructor and writeToParcel must list the eleven fields
 * in the same sequence; adding or moving a field in only one of them shifts every later read onto
 * the wrong value. Only name can change after creation, through setName.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 小号信息
 */
public class SubAccountInfo implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("account")
    private String account;         // 小号账号
    @SerializedName("name")
    private String name;            // 小号名称
    /**
     * Matched against UserManager.getUserId() by getCurrentAccount to find the sub-account under
     * the user's own id.
     */
    @SerializedName("userid")
    private String userId;
    @SerializedName("status")
    private int status;             // 1 可用，2 出售中，3 已出售
    @SerializedName("delete_state")
    private int deleteState;        // 1 可删除
    @SerializedName("need_verify")
    private int needVerify;         // 1 删除前需验证身份
    /**
     * Kept as a string, so the amount passes through as the server formatted it, with no number
     * conversion.
     */
    @SerializedName("pay_amount")
    private String payAmount;       // 累计实付金额
    @SerializedName("last_login_time")
    private long lastLoginTime;     // 最近登录时间，0 未登录过
    @SerializedName("server_name")
    private String serverName;      // 区服
    @SerializedName("role_name")
    private String roleName;        // 角色名

    public SubAccountInfo() {
    }

    protected SubAccountInfo(Parcel in) {
        // Same order as writeToParcel.
        id = in.readString();
        account = in.readString();
        name = in.readString();
        userId = in.readString();
        status = in.readInt();
        deleteState = in.readInt();
        needVerify = in.readInt();
        payAmount = in.readString();
        lastLoginTime = in.readLong();
        serverName = in.readString();
        roleName = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    // 重命名后更新
    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }

    public int getDeleteState() {
        return deleteState;
    }

    public int getNeedVerify() {
        return needVerify;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleName() {
        return roleName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives it back, so a field missing from the JSON
        // comes back null after the round trip rather than as empty text.
        dest.writeString(id);
        dest.writeString(account);
        dest.writeString(name);
        dest.writeString(userId);
        dest.writeInt(status);
        dest.writeInt(deleteState);
        dest.writeInt(needVerify);
        dest.writeString(payAmount);
        dest.writeLong(lastLoginTime);
        dest.writeString(serverName);
        dest.writeString(roleName);
    }

    /**
     * Android looks up this public static CREATOR by name when unparcelling; newArray builds typed
     * arrays of this class.
     */
    public static final Parcelable.Creator<SubAccountInfo> CREATOR = new Parcelable.Creator<SubAccountInfo>() {
        @Override
        public SubAccountInfo createFromParcel(Parcel source) {
            return new SubAccountInfo(source);
        }

        @Override
        public SubAccountInfo[] newArray(int size) {
            return new SubAccountInfo[size];
        }
    };
}
