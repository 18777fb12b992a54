/*
 * Checks how UserInfo turns backend JSON into a user and writes it back out. The first test parses
 * snake_case JSON and makes the result UserManager's user. It then reads both camelCase outputs,
 * toString and toJsonString, and rebuilds the user from a Parcel through CREATOR, including its
 * SubAccountInfo list. The second test covers parse defaults and failures, parseList, and
 * fromJsonObject, which reads the camelCase keys that toString writes, so the two round-trip.
 * tearDown clears UserManager's user so that no test sees one left by another.
 */
package com.brivivia.sdk.common.user;

import android.content.Context;
import android.os.Parcel;

import com.brivivia.framework.FwManager;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    /**
     * One user carrying every field the tests read. The snake keys type and pinpai are the ones
     * toString reports as loginType and brand. is_test_account is 0, so the default of -1 cannot
     * pass by accident. altlist holds one full sub-account and one with only id and status, which
     * checks that absent fields stay null after a parcel round trip.
     */
    private static final String JSON = "{\"userid\":\"10086\",\"username\":\"player01\",\"nickname\":\"Ming\","
            + "\"token\":\"tk\",\"phone\":\"138\",\"coin\":12.5,\"dianquan\":30,\"vip\":2,\"type\":1,"
            + "\"is_test_account\":0,\"uid_toutiao\":\"tt_1\",\"young_mod\":1,\"pinpai\":3,"
            + "\"altlist\":[{\"id\":\"1\",\"account\":\"acc1\",\"name\":\"Main\",\"userid\":\"10086\",\"status\":1,"
            + "\"delete_state\":1,\"need_verify\":1,\"pay_amount\":\"648.00\",\"last_login_time\":1717200000,"
            + "\"server_name\":\"S1\",\"role_name\":\"Hero\"},{\"id\":\"2\",\"status\":3}]}";

    @After
    public void tearDown() {
        // setUserInfo is static, so the user set by the first test would otherwise still be there
        // for later tests.
        UserManager.setUserInfo(null);
    }

    @Test
    public void parsedUserFormatsAndSurvivesParcelWithSubAccounts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // FwManager is set up with the Robolectric application before any UserInfo call; channelId
        // below is expected to equal that application's sdk_channel_id string.
        FwManager.init(app);
        UserInfo user = UserInfo.parse(JSON);
        UserManager.setUserInfo(user);

        // toString gives the full camelCase form: the snake key type comes out as loginType (1),
        // pinpai as brand (3), and dianquan 30 reads back as a double.
        JSONObject full = new JSONObject(user.toString());
        assertEquals("10086", full.getString("userId"));
        assertEquals("Ming", full.getString("nickName"));
        assertEquals(12.5, full.getDouble("coin"), 0);
        assertEquals(30, full.getDouble("dianquan"), 0);
        assertEquals(1, full.getInt("loginType"));
        assertEquals(3, full.getInt("brand"));
        // userChannelId comes out as an empty string since no input key feeds it, and
        // toutiaoChannelId repeats uid_toutiao, tt_1.
        JSONObject brief = new JSONObject(user.toJsonString());
        assertEquals("player01", brief.getString("userName"));
        assertEquals("tt_1", brief.getString("uidToutiao"));
        assertEquals("", brief.getString("userChannelId"));
        assertEquals(app.getString(ResourceIds.StringResources.sdk_channel_id), brief.getString("channelId"));
        assertEquals("tt_1", brief.getString("toutiaoChannelId"));

        Parcel parcel = Parcel.obtain();
        user.writeToParcel(parcel, 0);
        // Reading must begin where writing began, so the position goes back to 0 before
        // createFromParcel.
        parcel.setDataPosition(0);
        UserInfo copy = UserInfo.CREATOR.createFromParcel(parcel);
        // No bytes left means createFromParcel reads exactly what writeToParcel wrote, in the same
        // order; a field written but not read, or the reverse, would leave bytes behind or shift
        // every later field.
        assertEquals(0, parcel.dataAvail());
        parcel.recycle();
        // Equal toString output covers every field toString includes; the getters below check
        // further fields directly, such as the phone, the young mode state and is_test_account 0.
        assertEquals(user.toString(), copy.toString());
        assertEquals("138", copy.getBindPhoneNum());
        assertEquals(1, copy.getYoungModState());
        assertEquals(0, copy.getIsTestAccount());
        // The JSON has no bank account list, and the parcel keeps that as null rather than an
        // empty list.
        assertNull(copy.getBankAccountInfoList());
        List<SubAccountInfo> subs = copy.getSubAccountInfos();
        assertEquals(2, subs.size());
        SubAccountInfo sub = subs.get(0);
        assertEquals("1", sub.getId());
        assertEquals("acc1", sub.getAccount());
        assertEquals("Main", sub.getName());
        assertEquals("10086", sub.getUserId());
        assertEquals(1, sub.getStatus());
        assertEquals(1, sub.getDeleteState());
        assertEquals(1, sub.getNeedVerify());
        assertEquals("648.00", sub.getPayAmount());
        assertEquals(1717200000L, sub.getLastLoginTime());
        assertEquals("S1", sub.getServerName());
        assertEquals("Hero", sub.getRoleName());
        // The second sub-account had only id and status, so status 3 survives and its account
        // stays null.
        assertEquals(3, subs.get(1).getStatus());
        assertNull(subs.get(1).getAccount());
    }

    @Test
    public void parseRulesAndFromJsonObjectKeys() throws Exception {
        // With only showname given, userid falls back to the string "0", showname fills userName,
        // sex defaults to SEX_MEN and isTestAccount to -1.
        UserInfo bare = UserInfo.parse("{\"showname\":\"shown\"}");
        assertEquals("0", bare.getUserId());
        assertEquals("shown", bare.getUserName());
        assertEquals(UserInfo.SEX_MEN, bare.getSex());
        assertEquals(-1, bare.getIsTestAccount());
        // An empty string yields null, not a user and not an exception.
        assertNull(UserInfo.parse(""));
        try {
            UserInfo.parse("{\"userid\":");
            fail();
        } catch (JsonSyntaxException expected) {
            // parse does not hide malformed JSON
        }
        // Each array element is parsed like a single user, nested altlist included, so element 1
        // gets sub-account 9.
        List<UserInfo> list = UserInfo.parseList("[{\"userid\":\"1\"},{\"userid\":\"2\",\"altlist\":[{\"id\":\"9\"}]}]");
        assertEquals(2, list.size());
        assertEquals("9", list.get(1).getSubAccountInfos().get(0).getId());

        // fromJsonObject reads the camelCase keys that toString writes; "brand", not "pinpai".
        UserInfo built = UserInfo.fromJsonObject("{\"userId\":\"7\",\"nickName\":\"N\",\"bindPhoneNum\":\"139\","
                + "\"coin\":3,\"welfareCoin\":1,\"dianquan\":2,\"loginType\":1,\"uidToutiao\":\"t\","
                + "\"auditNickname\":\"AN\",\"loginDays\":4,\"brand\":5,\"pinpai\":6,\"userIdPre\":\"P\","
                + "\"banner\":\"B\",\"supercardExpireTime\":9,\"audit_nickname\":\"ignored\"}");
        // With both keys present the result is 5, the brand value; the snake key audit_nickname is
        // likewise skipped, as restored reading AN from auditNickname shows.
        assertEquals("7", built.getUserId());
        assertEquals("N", built.getNickName());
        assertEquals("139", built.getBindPhoneNum());
        assertEquals(3, built.getCoin(), 0);
        assertEquals(1, built.getLoginType());
        assertEquals("t", built.getUidToutiao());
        assertEquals(5, built.getBrand());
        // fromJsonObject leaves sex at 0 and isTestAccount at -1 when neither key is given, while
        // parse gave SEX_MEN.
        assertEquals(0, built.getSex());
        assertEquals(-1, built.getIsTestAccount());
        // Feeding toString back through fromJsonObject restores the fields that built only got
        // from camelCase keys, and the two toString results match exactly.
        UserInfo restored = UserInfo.fromJsonObject(built.toString());
        assertEquals("AN", restored.getAuditNickname());
        assertEquals(4, restored.getLoginDays());
        assertEquals("P", restored.getUserIdPre());
        assertEquals("B", restored.getBanner());
        assertEquals(9, restored.getSupercardExpireTime());
        assertEquals(2, restored.getDianquan(), 0);
        assertEquals(built.toString(), restored.toString());

        // Missing coin keys read as 0, so toString still gives JSON.
        UserInfo noCoin = UserInfo.fromJsonObject("{\"userId\":\"8\"}");
        assertEquals(0, new JSONObject(noCoin.toString()).getDouble("coin"), 0);
        assertEquals("8", new JSONObject(noCoin.toJsonString()).getString("userId"));
        // Text that is not JSON, and null, both give null instead of throwing, unlike parse on
        // malformed input.
        assertNull(UserInfo.fromJsonObject("not json"));
        assertNull(UserInfo.fromJsonObject(null));
    }
}
