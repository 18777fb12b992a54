package com.brivivia.sdk.common.statistic;

import com.brivivia.sdk.common.helper.CloudGameHelper;
import com.brivivia.sdk.common.helper.CloudHangUpHelper;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;

/**
 * Texts about the session, shown by the debug dialog.
 */
public class StatisticManager {

    /** How the signed-in user logged in; "" before the user is loaded. */
    public static String getLoginMode() {
        UserInfo info = UserManager.getUserInfo();
        if (info == null) {
            return "";
        }
        switch (info.getLoginType()) {
            case UserInfo.LOGIN_TYPE_ACCOUNT:
                return "账号登录";
            case UserInfo.LOGIN_TYPE_PHONE:
                return "手机号登录";
            default:
                return "";
        }
    }

    /** The cloud game and cloud hang-up services' state. */
    public static String getCloudStatus() {
        return "云游戏" + CloudGameHelper.getStatus() + "，云挂机" + CloudHangUpHelper.getStatus();
    }
}
