package com.brivivia.sdk.common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brivivia.framework.FwManager;
import com.brivivia.framework.helper.ActivityHolder;
import com.brivivia.framework.utils.ToastUtil;

/**
 * Keyboard state, soft keyboard, clipboard and contact actions.
 */
public class KeyboardUtils {

    /** True when the device has a hardware keyboard (Configuration.keyboard is QWERTY or 12-key). */
    public static boolean isSpecialMode() {
        int keyboard = configuration().keyboard;
        return keyboard == Configuration.KEYBOARD_QWERTY || keyboard == Configuration.KEYBOARD_12KEY;
    }

    /** Keyboard state as text, e.g. "keyboard=nokeys,hardKeyboardHidden=yes,special=false". */
    public static String getStatusInfo() {
        Configuration config = configuration();
        return "keyboard=" + keyboardName(config.keyboard)
                + ",hardKeyboardHidden=" + hiddenName(config.hardKeyboardHidden)
                + ",special=" + isSpecialMode();
    }

    /**
     * Opens a QQ chat with qqNumber. The chat link needs only the number, so qqKey is not part
     * of it. A toast tells when no QQ app is installed.
     */
    public static void contactByQq(String qqNumber, String qqKey) {
        if (TextUtils.isEmpty(qqNumber)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber.trim()));
        if (!ActivityHolder.getInstance().startActivity(intent)) {
            ToastUtil.show("未安装QQ或版本不支持");
        }
    }

    /** Opens the dialer with phone filled in. */
    public static void contactByPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        if (!ActivityHolder.getInstance().startActivity(intent)) {
            ToastUtil.show("无法拨打电话");
        }
    }

    /** Puts text on the system clipboard. */
    public static void copyToClipboard(String text) {
        Context context = FwManager.getContext();
        if (context == null || text == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /** Hides the soft keyboard of the activity's focused view (or its window). */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Focuses view and shows the soft keyboard for it. */
    public static void showKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static Configuration configuration() {
        return ChannelUtils.resources().getConfiguration();
    }

    private static String keyboardName(int keyboard) {
        switch (keyboard) {
            case Configuration.KEYBOARD_NOKEYS:
                return "nokeys";
            case Configuration.KEYBOARD_QWERTY:
                return "qwerty";
            case Configuration.KEYBOARD_12KEY:
                return "12key";
            default:
                return "undefined";
        }
    }

    private static String hiddenName(int hidden) {
        switch (hidden) {
            case Configuration.HARDKEYBOARDHIDDEN_NO:
                return "no";
            case Configuration.HARDKEYBOARDHIDDEN_YES:
                return "yes";
            default:
                return "undefined";
        }
    }
}
