/*
 * Posts the user name, token, phone and code type to the backend's SMS endpoint and reports the
 * outcome to one listener. A failure only passes the message to showToast. A success calls
 * onSendCodeSuccess and starts a countdown: the tick Runnable reposts itself on a main-looper
 * Handler and reads and lowers secondsLeft, the one piece of state it shares with the success
 * callback.
 */
package com.brivivia.sdk.presenter;

import android.os.Handler;
import android.os.Looper;

import com.brivivia.sdk.common.net.ApiClient;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the backend to send an SMS code, then counts 60 seconds down before the button may send
 * again.
 */
public class SmsCodeSender {
    private static final int COUNTDOWN_SECONDS = 60;

    private final SmsCodeListener listener;
    /**
     * Bound to the main looper, so every tick after the first runs on the main thread, where the
     * listener can touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft > 0) {
                listener.setCountdown(secondsLeft);
                secondsLeft--;
                // Starting from 60, the listener sees 60, 59 … 1 one second apart, and the tick
                // that finds 0 about 60 seconds after the first resets the button.
                handler.postDelayed(this, 1000);
            } else {
                listener.resetSendButton();
            }
        }
    };

    public SmsCodeSender(SmsCodeListener smsCodeListener) {
        this.listener = smsCodeListener;
    }

    public void send(String userName, String token, String phone, int type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", userName);
        params.put("token", token);
        params.put("phone", phone);
        // The params map holds only strings, so the code type goes as its decimal text, for
        // example 2 as "2".
        params.put("type", String.valueOf(type));
        ApiClient.post("/sms/send", params, new ApiClient.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                listener.onSendCodeSuccess();
                // 60..1, then the button is reset
                handler.removeCallbacks(tick);
                // The removeCallbacks just above keeps a single chain: a second success
                // mid-countdown restarts at 60 instead of two chains each lowering the same
                // counter.
                secondsLeft = COUNTDOWN_SECONDS;
                tick.run();
            }

            @Override
            public void onFailure(String msg) {
                listener.showToast(msg);
            }
        });
    }

    public interface SmsCodeListener {
        void setCountdown(int seconds);

        void resetSendButton();

        void onSendCodeSuccess();

        void showToast(String msg);
    }
}
