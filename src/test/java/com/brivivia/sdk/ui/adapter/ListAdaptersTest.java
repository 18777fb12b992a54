/*
 * Binds GiftAdapter, MsgAppAdapter, MsgButtonAdapter, VipOptionAdapter and VipPrivilegeAdapter
 * into a RecyclerView inside a bare Activity and reads the bound row views by id. Each test parses
 * its items from lenient single-quoted JSON with Gson and calls show to attach a new list and lay
 * it out. After every data change it calls layout again, so rows are rebound before the next
 * checks. The recorder listener keeps the last clicked view, so tests can check which object a
 * click carries as its tag. The SDK and a local BackendServer start for every test; the VIP option
 * test relies on its user and the privilege test loads icons from it.
 */
package com.brivivia.sdk.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.SdkTestSupport;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.MsgAppInfo;
import com.brivivia.sdk.common.entity.MsgButtonInfo;
import com.brivivia.sdk.common.entity.VipOptionInfo;
import com.brivivia.sdk.common.entity.VipPrivilegeInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import stubs.backend.BackendServer;

import static com.brivivia.sdk.common.utils.ResourceIds.IdResources.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gift, message and VIP lists, each bound by a real RecyclerView in an activity. */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
    private BackendServer server;
    private Activity activity;
    /**
     * Each show call replaces this list, so row and layout always act on the most recent one.
     */
    private RecyclerView list;
    /**
     * Set only by recorder; it stays null until a recorded click happens.
     */
    private View clicked;
    private final View.OnClickListener recorder = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clicked = v;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = SdkTestSupport.startSdk();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T> List<T> parse(String json, Class<T> type) {
        // TypeToken.getParameterized builds the List<T> type at run time, which List.class alone
        // would lose to erasure, so Gson creates the given entity type.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    private void show(RecyclerView.Adapter<?> adapter, int rows) {
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(rows);
    }

    private void layout(int rows) {
        // Measures and lays out at a fixed 1080 by 1920 right away, so the adapter binds now
        // rather than on a later frame. The child count check then proves that exactly the
        // expected rows were bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(rows, list.getChildCount());
    }

    private View row(int i) {
        // Fails with a NullPointerException for a position that has no bound holder.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private TextView view(int i, int id) {
        return (TextView) row(i).findViewById(id);
    }

    private String str(int i, int id) {
        return view(i, id).getText().toString();
    }

    private int vis(int i, int id) {
        return row(i).findViewById(id).getVisibility();
    }

    private int icon(int i, int id) {
        // getCreatedFromResId gives the resource id the drawable was made from; the privilege test
        // relies on it being 0 or less for a loaded image.
        return shadowOf(((ImageView) row(i).findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int bg(int i) {
        return shadowOf(row(i).getBackground()).getCreatedFromResId();
    }

    private int colour(int i, int id) {
        Spanned s = (Spanned) view(i, id).getText();
        // Takes the first ForegroundColorSpan over the whole text, so the text must carry at least
        // one.
        return s.getSpans(0, s.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    private static boolean bold(TextView view) {
        // True when exactly one StyleSpan touches the first four characters, the length of the
        // bold word in each test that uses it.
        return ((Spanned) view.getText()).getSpans(0, 4, StyleSpan.class).length == 1;
    }

    @Test
    public void giftRowsShowClaimCopyAndExhaustedAndTheButtonCarriesTheGift() {
        // Four rows, one for each case below: state 1 with 5 left, state 1 with 0 left, state 2
        // with a code, and state 0.
        List<GiftInfo> gifts = parse("[{name:'Starter',content:'100 gold',state:1,remain_count:5,type:3,desc:'today'},"
                + "{name:'Daily',state:1,remain_count:0,type:1,desc:'hidden'},{name:'Code',state:2,code:'ABC123'},"
                + "{name:'Gone',state:0}]", GiftInfo.class);
        GiftAdapter adapter = new GiftAdapter(recorder);
        adapter.addDatas(gifts);
        show(adapter, 4);
        assertEquals("Starter", str(0, tv_gift_name));
        assertEquals("100 gold", str(0, tv_gift_content));
        // Claim: the count in the available colour, a special type's desc after it.
        assertEquals("领取", str(0, btn_gift_action));
        // The claim button is left unselected, while the copy button on row 2 is selected.
        assertFalse(view(0, btn_gift_action).isSelected());
        assertEquals("剩余 5个,today", str(0, tv_gift_remain));
        assertEquals(activity.getColor(ResourceIds.ColorResources.gift_remain_available), colour(0, tv_gift_remain));
        assertEquals(View.GONE, vis(0, layout_gift_code));
        // None left: the empty colour; a plain type's desc is not shown.
        assertEquals("剩余 0个", str(1, tv_gift_remain));
        assertEquals(activity.getColor(ResourceIds.ColorResources.gift_remain_empty), colour(1, tv_gift_remain));
        // Copy: the code line instead of the count.
        assertEquals("复制", str(2, btn_gift_action));
        assertTrue(view(2, btn_gift_action).isSelected());
        assertEquals(View.VISIBLE, vis(2, layout_gift_code));
        assertEquals(View.GONE, vis(2, layout_gift_remain));
        assertEquals("ABC123", str(2, tv_gift_code));
        // Exhausted: a disabled button.
        assertEquals("已领完", str(3, btn_gift_action));
        // Disabled, and still showing a count of 0 even though its JSON gave no remain_count.
        assertFalse(view(3, btn_gift_action).isEnabled());
        assertEquals("剩余 0个", str(3, tv_gift_remain));

        // performClick returns true only when a listener is set; the clicked view carries the same
        // GiftInfo instance as its tag.
        assertTrue(view(2, btn_gift_action).performClick());
        assertSame(gifts.get(2), clicked.getTag());

        // The one holder rebound from copy to claim and back shows only the current state.
        adapter = new GiftAdapter(recorder);
        // One holder goes from copy to claim and back to copy; each layout(1) rebinds it, so a
        // view left visible by the previous state would show up here.
        adapter.addDatas(parse("[{state:2,code:'C1'}]", GiftInfo.class));
        show(adapter, 1);
        adapter.clearDatas();
        adapter.addDatas(parse("[{state:1,remain_count:3}]", GiftInfo.class));
        layout(1);
        assertEquals(View.GONE, vis(0, layout_gift_code));
        assertEquals("剩余 3个", str(0, tv_gift_remain));
        adapter.clearDatas();
        adapter.addDatas(parse("[{state:2,code:'C2'}]", GiftInfo.class));
        layout(1);
        assertEquals(View.GONE, vis(0, layout_gift_remain));
        assertEquals("C2", str(0, tv_gift_code));
    }

    @Test
    public void msgAppRowsShowNameIconAndLineAndARowClickCarriesTheJump() {
        // The first app has an empty icon string and a jump; the second has neither a description
        // nor jump_info.
        List<MsgAppInfo> apps = parse("[{app_info:{appname:'Chess',icon:'',simpledesc:'Play now'},jump_info:{url:'https://a.test/1'}},"
                + "{app_info:{appname:'Cards'}}]", MsgAppInfo.class);
        MsgAppAdapter adapter = new MsgAppAdapter(recorder);
        adapter.addDatas(apps);
        show(adapter, 2);
        assertEquals("Chess", str(0, tv_app_name));
        assertEquals(View.VISIBLE, vis(0, tv_app_subtitle));
        assertEquals("Play now", str(0, tv_app_subtitle));
        // An empty icon value leaves the default app icon in place.
        assertEquals(ResourceIds.DrawableResources.app_icon_default, icon(0, iv_app_icon));
        assertEquals("Cards", str(1, tv_app_name));
        assertEquals(View.GONE, vis(1, tv_app_subtitle));

        assertTrue(row(0).performClick());
        // The click carries the item's jump object, not the item itself.
        assertSame(apps.get(0).getJumpInfo(), clicked.getTag());
        // false means no click listener was set on a row without jump_info.
        assertFalse(row(1).performClick());
    }

    @Test
    public void msgButtonsShowHtmlAndOnlyTheLastHasItsOwnBackground() {
        List<MsgButtonInfo> buttons = parse("[{text:'<b>Open</b> shop',jump_info:{url:'https://a.test/s'}},"
                + "{text:'Later',jump_info:{url:'https://a.test/l'}},{text:'Close'}]", MsgButtonInfo.class);
        MsgButtonAdapter adapter = new MsgButtonAdapter(recorder);
        adapter.addDatas(buttons);
        show(adapter, 3);
        // The HTML is rendered rather than shown as tags: the text reads Open shop, with Open in
        // bold.
        assertEquals("Open shop", str(0, tv_msg_button));
        assertTrue(bold(view(0, tv_msg_button)));
        int plain = ResourceIds.DrawableResources.bg_msg_button;
        int last = ResourceIds.DrawableResources.bg_msg_button_last;
        // Only the final row uses bg_msg_button_last; row 1 keeps the plain background.
        assertEquals(plain, bg(1));
        assertEquals(last, bg(2));

        assertTrue(row(1).performClick());
        assertSame(buttons.get(1).getJumpInfo(), clicked.getTag());

        // A row added after the old last one takes the last background from it.
        adapter.addDatas(buttons.subList(0, 1));
        // Both sides are checked: row 2 must drop the last background, not only row 3 gain it.
        layout(4);
        assertEquals(plain, bg(2));
        assertEquals(last, bg(3));

        // A reused row whose new item has no jump keeps none of the old one.
        adapter.clearDatas();
        adapter.addDatas(buttons.subList(2, 3));
        layout(1);
        // false shows that the old listener was removed on rebind, not left in place.
        assertFalse(row(0).performClick());
    }

    @Test
    public void vipCardTapMovesTheSingleSelectionWithPricesAndTheUsersVipTag() {
        // Month has an original price and a badge, Year a level icon, and Week only a title and
        // price.
        List<VipOptionInfo> options = parse("[{title:'Month',price:'30',duration:'30 days',original_price:'45',show_badge:true},"
                + "{title:'Year',price:'298',duration:'1 year',show_level_icon:true},{title:'Week',price:'9'}]", VipOptionInfo.class);
        VipOptionAdapter adapter = new VipOptionAdapter();
        adapter.addDatas(options);
        show(adapter, 3);
        assertEquals("Month", str(0, tv_vip_option_title));
        assertEquals("30", str(0, tv_vip_option_price));
        assertEquals("30 days", str(0, tv_vip_option_duration));
        assertEquals("45", str(0, tv_vip_option_original_price));
        // The original price is struck through by the paint flag.
        assertTrue((view(0, tv_vip_option_original_price).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.GONE, vis(1, tv_vip_option_original_price));
        assertEquals(View.VISIBLE, vis(0, iv_vip_option_badge));
        assertEquals(View.GONE, vis(1, iv_vip_option_badge));
        assertEquals(View.VISIBLE, vis(1, iv_vip_option_level));
        // The stand-in's user is VIP level 2: that level's tag on every card.
        assertEquals(View.VISIBLE, vis(2, iv_vip_option_vip_tag));
        assertEquals(ResourceIds.DrawableResources.vip_level_2, icon(2, iv_vip_option_vip_tag));

        // With nothing picked yet, the first card starts selected and is the selected item.
        assertTrue(row(0).isSelected());
        assertSame(options.get(0), adapter.getSelectedItem());
        assertTrue(row(2).performClick());
        // The tap moves the selection, but rows show it only after a rebind, so layout runs before
        // both cards are checked.
        layout(3);
        assertTrue(row(2).isSelected());
        assertFalse(row(0).isSelected());
        assertSame(options.get(2), adapter.getSelectedItem());

        // Turning the shared user's VIP flag off and rebinding hides the tag, so the adapter reads
        // the user at bind time.
        UserManager.getUserInfo().setIsVip(0);
        adapter.notifyDataSetChanged();
        layout(3);
        assertEquals(View.GONE, vis(0, iv_vip_option_vip_tag));
        adapter.clearDatas();
        // Clearing the data also clears the selection, so getSelectedItem returns null rather than
        // a removed item.
        assertNull(adapter.getSelectedItem());
    }

    @Test
    public void vipPrivilegeRowsShowHtmlTextsAndLoadTheirIcons() throws Exception {
        // Icon URLs point at the local server's /img/ path; vip_avatar.png is expected to load and
        // none.png is not.
        String base = "http://127.0.0.1:" + server.getPort() + "/img/";
        List<VipPrivilegeInfo> items = parse("[{icon_url:'" + base + "vip_avatar.png',title:'<b>Fast</b> lane',desc:'No <i>queue</i>'},"
                + "{icon_url:'" + base + "none.png',title:'Gifts',desc:'Monthly'}]", VipPrivilegeInfo.class);
        VipPrivilegeAdapter adapter = new VipPrivilegeAdapter();
        adapter.addDatas(items);
        show(adapter, 2);
        assertEquals("Fast lane", str(0, tv_vip_privilege_title));
        assertTrue(bold(view(0, tv_vip_privilege_title)));
        assertEquals("No queue", str(0, tv_vip_privilege_desc));
        // Loading is asynchronous, so this waits until row 0 holds a drawable not made from a
        // resource, the loaded image, and row 1 has fallen back to vip_privilege_icon_default.
        SdkTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return icon(0, iv_vip_privilege_icon) <= 0
                        && icon(1, iv_vip_privilege_icon) == ResourceIds.DrawableResources.vip_privilege_icon_default;
            }
        });
    }
}
