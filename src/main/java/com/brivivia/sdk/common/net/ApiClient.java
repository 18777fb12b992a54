/*
 * Sends every backend call as a form-urlencoded POST from a pool of daemon threads and hands the
 * result back on the main looper. post copies baseUrl at call time, request builds the body and
 * reads the raw answer, post unwraps the envelope, and deliver chooses onSuccess or onFailure.
 * setBaseUrl has to run before any post, or each call fails with the generic network message. Any
 * failure reaches the callback only as a message string, not as an exception.
 */
package com.brivivia.sdk.common.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The SDK's one HTTP client: form-urlencoded POSTs to the backend on a background thread, the
 * result delivered on the main looper. Answers use the envelope {"code":1,"msg":"...","data":...}.
 */
public class ApiClient {
    private static final String NETWORK_ERROR = "网络异常，请稍后重试";

    /**
     * Volatile so a URL set on one thread is seen by the caller of post; post copies it before
     * queueing, so a later change does not alter a call already queued.
     */
    private static volatile String baseUrl;

    /**
     * Daemon threads keep a pending request from holding the process open; the cached pool adds
     * threads for concurrent calls and reuses idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "sdk-api");
            thread.setDaemon(true);
            return thread;
        }
    });

    public interface Callback {
        void onSuccess(JsonElement data);

        void onFailure(String msg);
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * Posts params (null values are left out) to baseUrl + path. cb may be null.
     */
    public static void post(final String path, final Map<String, String> params, final Callback cb) {
        final String base = baseUrl;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                JsonElement data = null;
                String error = null;
                try {
                    if (base == null || base.length() == 0) {
                        throw new IllegalStateException("no server url");
                    }
                    JsonObject envelope = JsonParser.parseString(request(base + path, params)).getAsJsonObject();
                    // A missing code counts as 0, so an envelope without it is reported as a
                    // failure.
                    int code = envelope.has("code") ? envelope.get("code").getAsInt() : 0;
                    if (code == 1) {
                        // data is null when the key is absent, or JsonNull when it is JSON null;
                        // onSuccess then receives that value.
                        data = envelope.get("data");
                    } else {
                        JsonElement msg = envelope.get("msg");
                        // A missing or JSON-null msg falls back to the generic text; a msg that is
                        // an object throws and is caught below, so onFailure never gets null.
                        error = msg == null || msg.isJsonNull() ? NETWORK_ERROR : msg.getAsString();
                    }
                } catch (Exception e) {
                    // A bad URL, an IO error, a timeout, a non-JSON body or a non-object answer
                    // all land here and become the generic message.
                    error = NETWORK_ERROR;
                }
                deliver(cb, data, error);
            }
        });
    }

    private static String request(String url, Map<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Pairs with a null key or value are skipped, so for example {token=null, id=3}
                // sends just id=3.
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        byte[] bytes = body.toString().getBytes("UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            // Ten-second connect and read timeouts; exceeding either throws into the catch in
            // post.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Fixed-length mode sends a Content-Length built from the encoded byte count instead
            // of buffering the body.
            conn.setFixedLengthStreamingMode(bytes.length);
            OutputStream out = conn.getOutputStream();
            out.write(bytes);
            out.close();
            // Error statuses still carry an envelope.
            InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
            // getErrorStream can return null when the server sent no body; that is turned into an
            // exception so post reports the generic error.
            if (in == null) {
                throw new IllegalStateException("empty answer");
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            return new String(buffer.toByteArray(), "UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    private static void deliver(final Callback cb, final JsonElement data, final String error) {
        if (cb == null) {
            return;
        }
        // A new main-looper Handler per call, so callbacks run on the UI thread and may touch
        // views.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    cb.onSuccess(data);
                } else {
                    cb.onFailure(error);
                }
            }
        });
    }
}
