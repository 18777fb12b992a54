/*
 * Keeps the signed-in user in a static field and turns it into display strings. refresh posts the
 * current token to /user/info, parses the data with Gson and swaps the user in through
 * setUserInfo, which also decides whether the picked sub-account survives. Each getter reads the
 * volatile field once into a local, so one call sees a single user even if refresh replaces it
 * meanwhile. The current account comes from the explicitly picked sub-account, else from the
 * user's own list.
 */
package com.brivivia.sdk.common.user;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.net.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user, loaded from the backend's /user/info. Before it is loaded the getters give
 * "" or 0.
 */
public class UserManager {
    private static volatile UserInfo userInfo;
    // The sub-account picked last, if any.
    private static SubAccountInfo currentSubAccount;

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    /** A different user drops the picked sub-account. */
    public static void setUserInfo(UserInfo info) {
        // Cleared when the new user is null, when there was no user before, or when the ids
        // differ; the same id, as after a refresh, keeps the pick.
        if (info == null || userInfo == null || !TextUtils.equals(info.getUserId(), userInfo.getUserId())) {
            currentSubAccount = null;
        }
        userInfo = info;
    }

    /**
     * Re-fetches the user with its token. On failure the old user stays. onDone (may be null) runs
     * on the main thread either way.
     */
    public static void refresh(final Runnable onDone) {
        Map<String, String> params = new HashMap<String, String>();
        // With no user loaded getToken gives an empty string, and the request still goes out with
        // it.
        params.put("token", getToken());
        ApiClient.post("/user/info", params, new ApiClient.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                try {
                    // A null or JSON-null data element makes Gson return null, so the old user
                    // stays; malformed data throws and is caught below.
                    UserInfo info = new Gson().fromJson(data, UserInfo.class);
                    if (info != null) {
                        setUserInfo(info);
                    }
                } catch (RuntimeException e) {
                    // keep the old user
                }
                // Runs after the user is swapped, so onDone sees the new values.
                if (onDone != null) {
                    onDone.run();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (onDone != null) {
                    onDone.run();
                }
            }
        });
    }

    public static String getUserId() {
        UserInfo info = userInfo;
        // text() turns a null field into an empty string, so none of the string getters returns
        // null.
        return info == null ? "" : text(info.getUserId());
    }

    public static String getUserName() {
        UserInfo info = userInfo;
        return info == null ? "" : text(info.getUserName());
    }

    public static String getToken() {
        UserInfo info = userInfo;
        return info == null ? "" : text(info.getToken());
    }

    public static String getPhone() {
        UserInfo info = userInfo;
        return info == null ? "" : text(info.getBindPhoneNum());
    }

    public static String getAccountName() {
        UserInfo info = userInfo;
        return info == null ? "" : text(info.getNickName());
    }

    public static String getAccountType() {
        UserInfo info = userInfo;
        if (info == null) {
            return "";
        }
        // Only 1 and 0 map to a label; any other value gives an empty string.
        switch (info.getIsTestAccount()) {
            case 1:
                return "测试账号";
            case 0:
                return "正式账号";
            default:
                return "";
        }
    }

    /** Coin balance as plain number text, e.g. "12.5" or "100". */
    public static String getBalance() {
        UserInfo info = userInfo;
        return info == null ? "" : number(info.getCoin());
    }

    /** Ticket (dianquan) balance, same format. */
    public static String getAccountBalance() {
        UserInfo info = userInfo;
        return info == null ? "" : number(info.getDianquan());
    }

    public static int getVipStatus() {
        UserInfo info = userInfo;
        // Any positive isVip counts as VIP while getVipLevel returns the raw value; for example
        // isVip 3 gives status 1 and level 3.
        return info != null && info.getIsVip() > 0 ? 1 : 0;
    }

    public static int getVipLevel() {
        UserInfo info = userInfo;
        return info == null ? 0 : info.getIsVip();
    }

    public static void setCurrentAccount(SubAccountInfo subAccount) {
        currentSubAccount = subAccount;
    }

    /** The picked sub-account's account, else the one under the user's own id, else "". */
    public static String getCurrentAccount() {
        SubAccountInfo picked = currentSubAccount;
        if (picked != null) {
            return text(picked.getAccount());
        }
        String userId = getUserId();
        // Falls back to the list entry whose userId equals the user's id; an empty user id never
        // matches, so with no user loaded this returns an empty string.
        for (SubAccountInfo sub : getSubAccounts()) {
            if (sub != null && !TextUtils.isEmpty(userId) && TextUtils.equals(userId, sub.getUserId())) {
                return text(sub.getAccount());
            }
        }
        return "";
    }

    /** The user's sub-accounts; never null. */
    public static List<SubAccountInfo> getSubAccounts() {
        UserInfo info = userInfo;
        if (info == null) {
            // With no user a new empty list comes back on each call, and changes to it are not
            // kept.
            return new ArrayList<SubAccountInfo>();
        }
        // A missing list is replaced on the user with an empty one before it is returned, so
        // callers never see null.
        if (info.getSubAccountInfos() == null) {
            info.setSubAccountInfos(new ArrayList<SubAccountInfo>());
        }
        return info.getSubAccountInfos();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private static String number(double value) {
        // BigDecimal.valueOf(100.0) strips to 1E+2, which toPlainString prints as "100", and 12.50
        // becomes "12.5".
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
