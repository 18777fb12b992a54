/*
 * Checks PromoDialog.createAndShow with a banner whose images come from a local JDK HttpServer on
 * a free port. The server serves a 200x100 PNG only at /portrait.png; the landscape URL points at
 * a path it does not serve. Two rounds run: each waits for the portrait bitmap, lets the slide-in
 * animation finish and checks the image size. The first round then closes through the close
 * button, the second through the banner image, and each click dismisses only after the slide-out.
 * At the end exactly one view intent, from the banner click, must have been started, and a toast
 * must have been shown.
 */
package com.brivivia.sdk.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.brivivia.sdk.SdkTestSupport;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubs.backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromoDialogTest {
    private BackendServer server;
    private HttpServer images;

    @After
    public void tearDown() {
        // Stops at once, with no delay for requests still in progress.
        images.stop(0);
        server.stop();
    }

    @Test
    public void bannerLoadsFromItsUrlJumpsAndSlidesOut() throws Exception {
        server = SdkTestSupport.startSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 200x100 image has a 2:1 ratio, which the layout check below relies on.
        Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] body = png.toByteArray();
        // Port 0 lets the system pick a free port, which is read back from getAddress.
        images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/portrait.png", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The body length is known in advance, so it is sent as a fixed-length response.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        images.start();
        String base = "http://127.0.0.1:" + images.getAddress().getPort();
        // Builds the banner from JSON with the same field names the SDK parses.
        BannerMsgInfo banner = new Gson().fromJson("{\"landscape_image\":\"" + base + "/none.png\",\"portrait_image\":\""
                + base + "/portrait.png\",\"jump_info\":{\"url\":\"https://example.com/promo\"}}", BannerMsgInfo.class);

        for (int i = 0; i < 2; i++) {
            final PromoDialog dialog = PromoDialog.createAndShow(activity, banner);
            SdkTestSupport.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Waits until a bitmap exactly 200 pixels wide is shown, meaning the
                    // downloaded portrait image has replaced any placeholder.
                    return dialog.bannerImage.getDrawable() instanceof BitmapDrawable
                            && ((BitmapDrawable) dialog.bannerImage.getDrawable()).getBitmap().getWidth() == 200;
                }
            });
            // 500 ms of looper time is enough for the slide-in to finish with a translation of 0.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(0F, dialog.slideLayout.getTranslationX(), 0.01F);
            // Portrait: the screen width less 26 dp each side, and half that high for a 2:1 image.
            ViewGroup.LayoutParams lp = dialog.bannerImage.getLayoutParams();
            // For example, a 1080-pixel screen at density 3 gives each margin (int)(78 + 0.5) =
            // 78, so the image is 924 wide and 462 high.
            int wide = activity.getResources().getDisplayMetrics().widthPixels
                    - 2 * (int) (26 * activity.getResources().getDisplayMetrics().density + 0.5F);
            assertEquals(wide, lp.width);
            assertEquals(wide / 2, lp.height);

            (i == 0 ? dialog.closeButton : dialog.bannerImage).performClick();
            // The dialog is still showing right after the click, because it dismisses only once
            // the slide-out animation ends.
            assertTrue(dialog.isShowing());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            assertFalse(dialog.isShowing());
        }
        // Only the banner click in the second round started an activity, so there is one intent
        // and then none.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/promo", intent.getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowToast.showedToast("正在为您拉起微信，请稍后"));
    }
}
