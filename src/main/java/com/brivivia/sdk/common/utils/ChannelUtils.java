package com.brivivia.sdk.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.brivivia.framework.FwManager;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;

/**
 * Channel, device and text helpers of the SDK.
 */
public class ChannelUtils {

    /** Plain newlines become <br> so the text keeps its lines through Html.fromHtml. */
    public static String formatHtml(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\r\n", "<br>").replace("\n", "<br>");
    }

    /** dp to px with the app's display density, rounded. */
    public static int dp2px(float dp) {
        return (int) (dp * resources().getDisplayMetrics().density + 0.5F);
    }

    /** "tv", "pad" or "phone", from the current Configuration. */
    public static String getDeviceType() {
        Configuration config = resources().getConfiguration();
        if ((config.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
            return "tv";
        }
        if (config.smallestScreenWidthDp >= 600) {
            return "pad";
        }
        return "phone";
    }

    /**
     * The SDK's hook for configured texts (currency names, tips): trims them and turns literal
     * "\n" sequences (as typed in a config value) into line breaks. Null gives "".
     */
    public static String formatText(String text) {
        if (text == null) {
            return "";
        }
        return text.trim().replace("\\n", "\n");
    }

    /** The channel id this build was packed with (string resource sdk_channel_id). */
    public static String getChannelId() {
        Context context = FwManager.getContext();
        if (context == null) {
            return "";
        }
        return context.getString(ResourceIds.StringResources.sdk_channel_id);
    }

    /** The signed-in user's Toutiao uid, "" before a user is loaded. */
    public static String getToutiaoChannelId() {
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo == null || userInfo.getUidToutiao() == null) {
            return "";
        }
        return userInfo.getUidToutiao();
    }

    /** The app's resources; the system's before the SDK has a context. */
    static Resources resources() {
        Context context = FwManager.getContext();
        return context != null ? context.getResources() : Resources.getSystem();
    }
}
