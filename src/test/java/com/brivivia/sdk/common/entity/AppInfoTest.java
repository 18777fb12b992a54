/*
 * Tests AppInfo: parsing from backend JSON, the quicken copy built from the jiasu_ fields, clone,
 * Parcel round trips, and the download URL switch read from the global config. The config is
 * emptied through TestConfig before and after each test, so a test that changes it leaves no
 * trace.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;

import com.brivivia.sdk.common.core.TestConfig;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {
    /**
     * packagebytes is 5000000000, more than the int maximum of 2147483647, so the size must come
     * back as a long; the jiasu_ fields feed the quicken copy and yuanbao_apk gives the origin
     * URL.
     */
    private static final String JSON = "{\"appid\":\"a1\",\"appname\":\"Game\",\"packagename\":\"com.game\","
            + "\"packageaddress\":\"http://dl/a1.apk\",\"packagebytes\":5000000000,\"filehash\":\"h1\",\"discount\":8.5,"
            + "\"tag\":[{},{}],\"sharedata\":{},\"yuanbao_apk\":\"http://dl/origin.apk\","
            + "\"giftlist\":[{\"gift_id\":\"g1\",\"name\":\"Starter\",\"state\":1,\"remain_count\":7,\"code\":\"C1\",\"type\":2}],"
            + "\"jiasu_appid\":\"q1\",\"jiasu_packageaddress\":\"http://dl/q1.apk\",\"jiasu_packagebytes\":42,\"jiasu_filehash\":\"qh\"}";

    /**
     * Both annotations on one method: each test starts and ends with an empty config.
     */
    @Before
    @After
    public void clearConfig() throws Exception {
        setConfig("{}");
    }

    /** The config that AccelerationHelper reads, set as the backend's answer would set it. */
    private static void setConfig(String json) throws Exception {
        TestConfig.set(JsonParser.parseString(json));
    }

    private static AppInfo parcelled(AppInfo info) {
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Rewinds to the start so reading begins with the first field written.
        parcel.setDataPosition(0);
        AppInfo copy = AppInfo.CREATOR.createFromParcel(parcel);
        // Every byte written is read back: the readers follow the writer field for field.
        assertEquals(0, parcel.dataAvail());
        parcel.recycle();
        return copy;
    }

    @Test
    public void parsedAppQuickenCopySurvivesParcelWithItsOriginal() {
        AppInfo app = AppInfo.parseAppInfo(JSON);
        assertEquals("a1", app.getAppId());
        assertEquals(5000000000L, app.getSize());
        // The fixture has no local repack field, so the parsed value is -1.
        assertEquals(-1, app.getIsOpenLocalRepack());
        // The fixture has no warm-up field either; the parsed state is WARM_UP_STATE_CAN_ORDER.
        assertEquals(AppInfo.WARM_UP_STATE_CAN_ORDER, app.getWarmUpState());

        // The copy takes id, URL, hash and size from the jiasu_ fields and keeps the package name,
        // anim key and the very same gift list, with the source as its other app.
        AppInfo quicken = app.createQuickenAppInfo();
        assertEquals("q1", quicken.getAppId());
        assertEquals("http://dl/q1.apk", quicken.getActualDownloadUrl());
        assertEquals("qh", quicken.getFileHash());
        assertEquals(42L, quicken.getSize());
        assertEquals("com.game", quicken.getPackageName());
        assertEquals(app.getAnimKey(), quicken.getAnimKey());
        assertSame(app, quicken.getOtherAppInfo());
        assertSame(app.getGiftInfos(), quicken.getGiftInfos());
        // The source is not changed.
        assertEquals("a1", app.getAppId());
        assertNull(app.getOtherAppInfo());

        // The round trip of the copy carries its original inside it, so the original's fields are
        // checked on the copy's other app.
        AppInfo copy = parcelled(quicken);
        assertEquals("q1", copy.getAppId());
        assertEquals(42L, copy.getSize());
        // The 8.5 discount comes back exactly.
        assertEquals(8.5f, copy.getDiscount(), 0f);
        assertEquals(app.getAnimKey(), copy.getAnimKey());
        assertEquals(-1, copy.getIsOpenLocalRepack());
        // A server list that was null stays null after the round trip.
        assertNull(copy.getServerList());
        AppInfo original = copy.getOtherAppInfo();
        assertEquals("a1", original.getAppId());
        assertEquals("http://dl/a1.apk", original.getActualDownloadUrl());
        assertEquals(5000000000L, original.getSize());
        // The original has no other app of its own, so the nesting stops after one level.
        assertNull(original.getOtherAppInfo());
        // The tag array of two empty objects still gives two entries.
        assertEquals(2, original.getTagList().size());
        assertNotNull(original.getShareInfo());
        GiftInfo gift = original.getGiftInfos().get(0);
        assertEquals("g1", gift.getGiftId());
        assertEquals("Starter", gift.getName());
        assertEquals(7, gift.getRemainCount());
        assertEquals(2, gift.getType());
    }

    @Test
    public void parseCloneAndQuickenRules() {
        // Truncated JSON and null input both give null instead of throwing.
        assertNull(AppInfo.parseAppInfo("{\"appid\":"));
        assertNull(AppInfo.parseAppInfo(null));
        assertEquals(2, AppInfo.parseAppInfoList("[{\"appid\":\"x\"},{\"appid\":\"y\"}]").size());
        assertEquals("y", AppInfo.parseAppInfoList("[{\"appid\":\"x\"},{\"appid\":\"y\"}]").get(1).getAppId());
        // A broken list gives an empty list, not null.
        assertTrue(AppInfo.parseAppInfoList("[{").isEmpty());
        // Each parsed app gets its own anim key.
        assertNotNull(AppInfo.parseAppInfo("{}").getAnimKey());
        // Two parses of the same JSON get different anim keys.
        assertTrue(!AppInfo.parseAppInfo("{}").getAnimKey().equals(AppInfo.parseAppInfo("{}").getAnimKey()));

        AppInfo app = AppInfo.parseAppInfo(JSON);
        AppInfo clone = app.clone();
        assertNotSame(app, clone);
        assertEquals("a1", clone.getAppId());
        assertEquals(app.getAnimKey(), clone.getAnimKey());
        // The clone is shallow: the tag list is shared, while setting a field on the clone leaves
        // the source's field as it was.
        assertSame(app.getTagList(), clone.getTagList());
        clone.setAppId("changed");
        assertEquals("a1", app.getAppId());

        // Without a jiasu_appid, or with an empty one, there is no quicken copy.
        assertNull(AppInfo.parseAppInfo("{\"appid\":\"a\"}").createQuickenAppInfo());
        assertNull(AppInfo.parseAppInfo("{\"appid\":\"a\",\"jiasu_appid\":\"\"}").createQuickenAppInfo());
    }

    @Test
    public void actualDownloadUrlFollowsTheOriginPackageSwitch() throws Exception {
        AppInfo app = AppInfo.parseAppInfo(JSON);
        // This app has an empty origin URL, so it keeps its normal URL even with the switch on.
        AppInfo noOrigin = AppInfo.parseAppInfo("{\"packageaddress\":\"http://dl/b.apk\",\"yuanbao_apk\":\"\"}");
        setConfig("{}");
        assertEquals("http://dl/a1.apk", app.getActualDownloadUrl());
        // A switch of 0 gives the same URL as a config without it.
        setConfig("{\"other_config\":{\"use_origin_package\":0}}");
        assertEquals("http://dl/a1.apk", app.getActualDownloadUrl());
        setConfig("{\"other_config\":{\"use_origin_package\":1}}");
        assertEquals("http://dl/origin.apk", app.getActualDownloadUrl());
        assertEquals("http://dl/b.apk", noOrigin.getActualDownloadUrl());
        // The quicken copy keeps the origin URL, so it too downloads the origin package.
        assertEquals("http://dl/origin.apk", app.createQuickenAppInfo().getActualDownloadUrl());
        // Asked on every call: switching off again goes back to the normal URL.
        setConfig("{\"other_config\":{\"use_origin_package\":0}}");
        assertEquals("http://dl/a1.apk", app.getActualDownloadUrl());
    }
}
