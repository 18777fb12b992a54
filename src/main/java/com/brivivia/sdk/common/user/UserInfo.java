/*
 * Holds one user's account data and moves it through four formats. Gson fills it from server JSON
 * in parse and parseList, using the keys in the SerializedName annotations. toString writes a
 * camelCase JSON object that fromJsonObject reads back, and toJsonString writes a short camelCase
 * subset with channel values taken from ChannelUtils. writeToParcel, the Parcel constructor and
 * readFromParcel carry every field across a Parcel in one fixed order. Field initializers such as
 * userId "0", sex SEX_MEN and isTestAccount -1 hold for a new instance and for keys Gson does not
 * find, but fromJsonObject replaces each field it reads with "" or 0 when its key is missing.
 */
package com.brivivia.sdk.common.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.BankAccountInfo;
import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.utils.ChannelUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 用户基础对象
 */
public class UserInfo implements Parcelable {

    // 性别：女
    public static final int SEX_WOMEN = 1;
    // 性别：男
    public static final int SEX_MEN = 2;
    // 状态：未开通
    public static final int STATUS_UNOPEN = 1;
    // 状态：有效
    public static final int STATUS_VALID = 2;
    // 状态：已过期
    public static final int STATUS_EXPIRE = 3;
    // 状态：长期
    public static final int STATUS_LONGTERM = 4;
    // 账号登录
    public static final int LOGIN_TYPE_ACCOUNT = 0;
    // 手机号登录
    public static final int LOGIN_TYPE_PHONE = 1;


    /**
     * Starts as "0" for a new instance. It stays "0" when Gson input lacks "userid", because Gson
     * builds the object through the no-argument constructor and so keeps field initializers for
     * absent keys.
     */
    @SerializedName("userid")
    private String userId = "0";

    /**
     * Gson fills this from "username" or else from "showname". When both keys appear, the value
     * read later in the JSON text is the one kept.
     */
    @SerializedName(value = "username", alternate = {"showname"})
    private String userName = "";

    @SerializedName("nickname")
    private String nickName = "";

    @SerializedName("token")
    private String token = "";

    /**
     * Defaults to SEX_MEN (2), and SEX_WOMEN is 1. Gson keeps the default when "sex" is absent,
     * but fromJsonObject stores 0 in that case, because optInt falls back to 0, which matches
     * neither constant.
     */
    @SerializedName("sex")
    private int sex = SEX_MEN;

    /**
     * The server key is "phone", while toString and fromJsonObject both use "bindPhoneNum" for the
     * same value.
     */
    @SerializedName("phone")
    private String bindPhoneNum = "";

    @SerializedName("headurl")
    private String userHeadUrl = "";

    /**
     * Gson reads this from "user_prefix". toString writes it as "userIdPre" without a null check,
     * so a null value drops the key there.
     */
    @SerializedName("user_prefix")
    private String userIdPre = "";

    @SerializedName("coin")
    private double coin;

    /**
     * blackCoin travels only through Gson input and the Parcel. toString and fromJsonObject both
     * skip it, so after a round trip through them it is 0.
     */
    @SerializedName("blackcoin")
    private double blackCoin;

    @SerializedName("dianquan")
    private double dianquan;

    @SerializedName("vip")
    private int isVip;

    @SerializedName("vipname")
    private String vipName;

    @SerializedName("isreg")
    private int isIdentityReg;

    @SerializedName("name")
    private String cardName;

    @SerializedName("idcard")
    private String cardNumber;

    @SerializedName("birth")
    private String birthdate;

    @SerializedName("apptoken")
    private String appToken;

    @SerializedName("type")
    private int loginType;

    @SerializedName("province")
    private String province;

    @SerializedName("city")
    private String city;

    /**
     * Held as text, unlike the double coin fields. Neither toString nor fromJsonObject handle it,
     * so only Gson input, setMoney and the Parcel set it.
     */
    @SerializedName("money")
    private String money;

    /**
     * The only float field. The Parcel writes it with writeFloat and reads it with readFloat at
     * the same position, and both JSON string forms leave it out.
     */
    @SerializedName("coinshare")
    private float coinShare;

    @SerializedName("official")
    private int official;

    @SerializedName("agents")
    private int isAgents;

    @SerializedName("userchannelid")
    private String userChannelId;

    /**
     * The server key "isgivingcoupon" differs from the field name. Only Gson input, the setter and
     * the Parcel set this flag.
     */
    @SerializedName("isgivingcoupon")
    private int isShowWelfareTips;

    @SerializedName("isgivingscore")
    private int isGivingScore;

    @SerializedName("score")
    private int score;

    /**
     * The list fields stay null when their keys are absent from Gson input. The Parcel carries a
     * null list through as null, and neither JSON string form writes any list.
     */
    @SerializedName("altlist")
    private List<SubAccountInfo> subAccountInfos;

    @SerializedName("settleaccount")
    private List<BankAccountInfo> bankAccountInfoList;

    @SerializedName("medallist")
    private List<MedalInfo> medalList;

    @SerializedName("isnewuser")
    private int isNewUser;

    @SerializedName("isappnewuser")
    private int isAppNewUser;

    @SerializedName("showvipicon")
    private int showVipIcon;

    @SerializedName("young_mod")
    private int youngModState;

    @SerializedName("adchannelid")
    private String adChannelId;

    @SerializedName("uid_toutiao")
    private String uidToutiao;

    @SerializedName("welfare_coin")
    private double welfareCoin;

    @SerializedName("audit_nickname")
    private String auditNickname;

    @SerializedName("audit_headurl")
    private String auditHeadurl;

    @SerializedName("allow_update_nickname")
    private int allowUpdateNickname;

    @SerializedName("allow_update_head")
    private int allowUpdateHead;

    @SerializedName("is_popup_preferences")
    private int isPopupPreferences;

    @SerializedName("is_official_user")
    private int isOfficialCertification;

    @SerializedName("official_user_icon")
    private String officialCertificationImgUrl;

    @SerializedName("official_user_title")
    private String officialCertificationContent;

    @SerializedName("banner")
    private String banner;

    @SerializedName("last_ip")
    private String lastIp;

    @SerializedName("login_days")
    private int loginDays;

    @SerializedName("ip_city")
    private String ipCity;

    @SerializedName("supercard_status")
    private int supercardStatus;

    /**
     * Held as a long. The Parcel uses writeLong and readLong, toString writes it as a JSON number,
     * and fromJsonObject reads it back with optLong, which gives 0 when the key is missing.
     */
    @SerializedName("supercard_expire_time")
    private long supercardExpireTime;

    @SerializedName("head_border_icon")
    private String headFrameUrl;

    @SerializedName("title_icon")
    private String userTitleUrl;

    @SerializedName("giftinfo")
    private List<ExchangeCodeInfo> exchangeCodeInfoList;

    @SerializedName("pinpai")
    private int brand;

    /**
     * toString writes this as "welfareCoinTodayExpireCount", but fromJsonObject does not read it
     * back, so a round trip through them resets it to 0.
     */
    @SerializedName("today_expires_welfare_coin")
    private double welfareCoinTodayExpireCount;

    @SerializedName("coupon_total")
    private int couponTotal;

    /**
     * Starts at 0, the same as Java's default. toString writes it, but fromJsonObject skips it, so
     * the round trip loses any other value.
     */
    @SerializedName("game_ban_chat")
    private int gameBanChat = 0;

    /**
     * Starts at -1, not 0, so -1 is what remains when neither Gson input nor setIsTestAccount
     * supplied a value. Of the conversions here, only the Parcel carries it. Both JSON string
     * forms leave it out.
     */
    @SerializedName("is_test_account")
    private int isTestAccount = -1;


    /**
     * Gson and fromJsonObject both create instances through this constructor, which leaves every
     * field at its initializer until something overwrites it.
     */
    public UserInfo() {
    }

    /**
     * 解析数组
     */
    public static List<UserInfo> parseList(String jsonString) {
        // The anonymous subclass keeps the full ArrayList<UserInfo> type at runtime despite
        // erasure. With a raw List type, Gson would fill the list with generic maps instead of
        // UserInfo objects.
        Type type = new TypeToken<ArrayList<UserInfo>>() {
        }.getType();
        // The top level of the JSON must be an array. A null string returns null, and malformed
        // JSON throws Gson's unchecked JsonSyntaxException out to the caller, since nothing here
        // catches it.
        return new Gson().fromJson(jsonString, type);
    }

    /**
     * 解析实体
     */
    public static UserInfo parse(String jsonString) {
        // Expects the server key names from the annotations. Passing toString output here leaves
        // most fields at their initializers: only keys that match the annotation names exactly,
        // such as "token", "sex", "coin" and "dianquan", are filled.
        return new Gson().fromJson(jsonString, UserInfo.class);
    }

    /**
     * Reads the camelCase JSON that toString writes, reversing that method. Each key is read with
     * an opt method, so a missing key never throws: strings become "", ints and longs 0, and coin,
     * welfareCoin and dianquan 0. For example, toString omits a null vipName, and this method then
     * stores "". Fields not read here keep their initializers, so the lists stay null,
     * isTestAccount stays -1, and score and gameBanChat stay 0.
     */
    public static UserInfo fromJsonObject(String jsonString) {
        UserInfo userInfo;
        try {
            // Throws JSONException when the text is not a JSON object, and the catch below turns
            // that into a null result.
            JSONObject jsonObject = new JSONObject(jsonString);
            // The instance is created only after the text parses, so a parse failure never yields
            // a half-filled object.
            userInfo = new UserInfo();
            // The keys are the camelCase names that toString writes, such as "userId" and
            // "nickName". They are not the server names used by the Gson annotations.
            userInfo.setUserId(jsonObject.optString("userId"));
            userInfo.setUserName(jsonObject.optString("userName"));
            userInfo.setNickName(jsonObject.optString("nickName"));
            userInfo.setToken(jsonObject.optString("token"));
            // A missing "sex" key gives 0 here, not the constructor default SEX_MEN.
            userInfo.setSex(jsonObject.optInt("sex"));
            userInfo.setBindPhoneNum(jsonObject.optString("bindPhoneNum"));
            userInfo.setUserHeadUrl(jsonObject.optString("userHeadUrl"));
            // A missing coin, welfareCoin or dianquan key reads as 0, the field's initial value.
            userInfo.setCoin(jsonObject.optDouble("coin", 0));
            // These int flags come back as 0 when their keys are missing, the same as their
            // initial Java value.
            userInfo.setIsVip(jsonObject.optInt("isVip"));
            userInfo.setVipName(jsonObject.optString("vipName"));
            userInfo.setIsIdentityReg(jsonObject.optInt("isIdentityReg"));
            userInfo.setCardName(jsonObject.optString("cardName"));
            userInfo.setCardNumber(jsonObject.optString("cardNumber"));
            userInfo.setBirthdate(jsonObject.optString("birthdate"));
            userInfo.setAppToken(jsonObject.optString("appToken"));
            // loginType is stored as given. The value is not checked against LOGIN_TYPE_ACCOUNT or
            // LOGIN_TYPE_PHONE.
            userInfo.setLoginType(jsonObject.optInt("loginType"));
            userInfo.setProvince(jsonObject.optString("province"));
            userInfo.setCity(jsonObject.optString("city"));
            userInfo.setOfficial(jsonObject.optInt("official"));
            userInfo.setIsAgents(jsonObject.optInt("isAgents"));
            userInfo.setUserChannelId(jsonObject.optString("userChannelId"));
            userInfo.setIsNewUser(jsonObject.optInt("isNewUser"));
            userInfo.setIsAppNewUser(jsonObject.optInt("isAppNewUser"));
            userInfo.setAdChannelId(jsonObject.optString("adChannelId"));
            userInfo.setUidToutiao(jsonObject.optString("uidToutiao"));
            userInfo.setWelfareCoin(jsonObject.optDouble("welfareCoin", 0));
            userInfo.setAuditNickname(jsonObject.optString("auditNickname"));
            userInfo.setAuditHeadurl(jsonObject.optString("auditHeadurl"));
            userInfo.setAllowUpdateNickname(jsonObject.optInt("allowUpdateNickname"));
            userInfo.setAllowUpdateHead(jsonObject.optInt("allowUpdateHead"));
            userInfo.setIsPopupPreferences(jsonObject.optInt("isPopupPreferences"));
            userInfo.setIsOfficialCertification(jsonObject.optInt("isOfficialCertification"));
            userInfo.setOfficialCertificationImgUrl(jsonObject.optString("officialCertificationImgUrl"));
            userInfo.setOfficialCertificationContent(jsonObject.optString("officialCertificationContent"));
            userInfo.setBanner(jsonObject.optString("banner"));
            userInfo.setLastIp(jsonObject.optString("lastIp"));
            userInfo.setLoginDays(jsonObject.optInt("loginDays"));
            userInfo.setIpCity(jsonObject.optString("ipCity"));
            userInfo.setDianquan(jsonObject.optDouble("dianquan", 0));
            userInfo.setSupercardStatus(jsonObject.optInt("supercardStatus"));
            // optLong gives 0 for a missing key. A value stored as a JSON number by toString comes
            // back without loss.
            userInfo.setSupercardExpireTime(jsonObject.optLong("supercardExpireTime"));
            userInfo.setHeadFrameUrl(jsonObject.optString("headFrameUrl"));
            userInfo.setUserTitleUrl(jsonObject.optString("userTitleUrl"));
            userInfo.setBrand(jsonObject.optInt("brand"));
            // Keys not listed in this block, such as "couponTotal" and "gameBanChat", are ignored
            // even when present in the input.
            userInfo.setUserIdPre(jsonObject.optString("userIdPre"));

        } catch (Exception e) {
            // Any exception from parsing or from the setters lands here, and the method reports it
            // only by returning null.
            userInfo = null;
        }
        // Callers must check for null before using the result.
        return userInfo;
    }

    /**
     * 获取用户是否实名认证
     */
    public int getIsIdentityReg() {
        // Returns the raw int flag from the server, or whatever setIsIdentityReg stored. It is not
        // a boolean, and no mapping to one happens here.
        return isIdentityReg;
    }

    /**
     * 设置用户名
     */
    public void setUserName(String userName) {
        // Stores the reference as given, including null. toString and toJsonString write a null
        // userName as "".
        this.userName = userName;
    }

    /**
     * 判断是否官方认证
     */
    public int getIsOfficialCertification() {
        return isOfficialCertification;
    }

    /**
     * 设置vip名称
     */
    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    /**
     * 获取是否显示福币提示
     */
    public int getIsShowWelfareTips() {
        return isShowWelfareTips;
    }

    /**
     * 获取账号性质类型
     */
    public int getIsTestAccount() {
        // Returns -1 unless Gson input, the setter or a Parcel supplied another value.
        return isTestAccount;
    }

    /**
     * 是否 Vip
     */
    public int getIsVip() {
        return isVip;
    }

    /**
     * 得到最后一次登录ip
     */
    public String getLastIp() {
        return lastIp;
    }

    /**
     * 得到连续登陆天数
     */
    public int getLoginDays() {
        return loginDays;
    }

    /**
     * 登录方式
     */
    public int getLoginType() {
        return loginType;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object. It is null
     * when Gson input had no "medallist" key.
     */
    public List<MedalInfo> getMedalList() {
        return medalList;
    }

    /**
     * 获取账户余额
     */
    public String getMoney() {
        return money;
    }

    /**
     * 获取用户昵称
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * 获取官方身份
     */
    public int getOfficial() {
        return official;
    }

    /**
     * 获取官方认证内容
     */
    public String getOfficialCertificationContent() {
        return officialCertificationContent;
    }

    /**
     * 获取官方认证Icon的Url
     */
    public String getOfficialCertificationImgUrl() {
        return officialCertificationImgUrl;
    }

    /**
     * 获取省份
     */
    public String getProvince() {
        return province;
    }

    /**
     * 获取积分
     */
    public int getScore() {
        return score;
    }

    /**
     * 获取用户性别
     */
    public int getSex() {
        return sex;
    }

    /**
     * 获取是否显示VIP图标
     */
    public int getShowVipIcon() {
        return showVipIcon;
    }

    /**
     * Returns the stored list or null, the same as the other list getters.
     */
    public List<SubAccountInfo> getSubAccountInfos() {
        return subAccountInfos;
    }

    /**
     * 得到超级会员到期时间
     */
    public long getSupercardExpireTime() {
        return supercardExpireTime;
    }

    /**
     * 得到超级月卡状态
     */
    public int getSupercardStatus() {
        return supercardStatus;
    }

    /**
     * 获取token
     */
    public String getToken() {
        return token;
    }

    /**
     * 获取用户 ToutiaoUID
     */
    public String getUidToutiao() {
        return uidToutiao;
    }

    /**
     * 获取用户渠道id
     */
    public String getUserChannelId() {
        return userChannelId;
    }

    /**
     * 获取用户头像Url
     */
    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    /**
     * 获取用户Id
     */
    public String getUserId() {
        // A new instance returns "0". After fromJsonObject with no "userId" key it returns "".
        return userId;
    }

    public String getUserIdPre() {
        return userIdPre;
    }

    /**
     * 获取appToken
     */
    public String getAppToken() {
        return appToken;
    }

    /**
     * 获取用户名
     */
    public String getUserName() {
        return userName;
    }

    /**
     * 设置appToken
     */
    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    /**
     * 获取用户称号链接
     */
    public String getUserTitleUrl() {
        return userTitleUrl;
    }

    /**
     * 设置是否为代理
     */
    public void setIsAgents(int pIsAgents) {
        isAgents = pIsAgents;
    }

    /**
     * 获取Vip名称
     */
    public String getVipName() {
        return vipName;
    }

    /**
     * Returns the list Gson read from "settleaccount", or null when that key was absent.
     */
    public List<BankAccountInfo> getBankAccountInfoList() {
        return bankAccountInfoList;
    }

    /**
     * 得到福币数量
     */
    public double getWelfareCoin() {
        return welfareCoin;
    }

    /**
     * 设置是否赠送积分
     */
    public void setIsGivingScore(int pIsGivingScore) {
        isGivingScore = pIsGivingScore;
    }

    /**
     * 得到今日到期福币数量
     */
    public double getWelfareCoinTodayExpireCount() {
        return welfareCoinTodayExpireCount;
    }

    /**
     * 得到青少年模式状态
     */
    public int getYoungModState() {
        return youngModState;
    }

    /**
     * 获取用户的绑定的手机号码
     */
    public String getBindPhoneNum() {
        return bindPhoneNum;
    }

    /**
     * 获取用户生日
     */
    public String getBirthdate() {
        return birthdate;
    }


    /**
     * 返回json字符串
     */
    public String toJsonString() {
        // Writes a small camelCase subset: the user and channel identifiers, the two new-user
        // flags, a fixed "brandName" literal and two channel values read from ChannelUtils rather
        // than from any field. Strings here are null-guarded to "". fromJsonObject can read this
        // output, but it fills only the eight keys that match and leaves the rest at "" or 0.
        String result;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId == null ? "" : userId);
            jsonObject.put("uidToutiao", uidToutiao == null ? "" : uidToutiao);
            jsonObject.put("userName", userName == null ? "" : userName);
            jsonObject.put("nickName", nickName == null ? "" : nickName);
            // A fixed literal written on every call. It does not depend on the brand field.
            jsonObject.put("brandName", "btgo");
            jsonObject.put("userChannelId", userChannelId == null ? "" : userChannelId);
            jsonObject.put("isNewUser", isNewUser);
            jsonObject.put("isAppNewUser", isAppNewUser);
            jsonObject.put("adChannelId", adChannelId == null ? "" : adChannelId);
            // Both channel values come from ChannelUtils each time this method runs, not from this
            // object.
            jsonObject.put("channelId", ChannelUtils.getChannelId());
            jsonObject.put("toutiaoChannelId", ChannelUtils.getToutiaoChannelId());
            result = jsonObject.toString();
        } catch (Exception e) {
            // The fallback is Object.toString, the class name followed by "@" and a hex hash code,
            // which is not JSON, so a caller that parses the result must be ready for that.
            result = super.toString();
        }
        return result;
    }

    /**
     * 设置真实姓名
     */
    public void setCardName(String pCardName) {
        cardName = pCardName;
    }

    /**
     * 设置实名卡号
     */
    public void setCardNumber(String pCardNumber) {
        cardNumber = pCardNumber;
    }

    /**
     * 获取真实姓名
     */
    public String getCardName() {
        return cardName;
    }

    /**
     * 获取实名卡号
     */
    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * 设置是否vip
     */
    public void setIsVip(int pIsVip) {
        isVip = pIsVip;
    }

    /**
     * 获取余额
     */
    public double getCoin() {
        return coin;
    }

    /**
     * 设置登录方式
     */
    public void setLoginType(int pLoginType) {
        loginType = pLoginType;
    }

    /**
     * 设置用户昵称
     */
    public void setNickName(String pNickName) {
        nickName = pNickName;
    }

    /**
     * 设置积分
     */
    public void setScore(int score) {
        this.score = score;
    }

    /**
     * 设置用户性别
     */
    public void setSex(int sex) {
        this.sex = sex;
    }


    /**
     * 返回字符串
     */
    @Override
    public String toString() {
        // Builds the camelCase JSON that fromJsonObject reads back. Strings with a null guard are
        // written as "" when null. Strings without one, such as vipName or cardName, are dropped
        // when null, because JSONObject.put with a null value removes the key. The output also
        // holds a few values fromJsonObject ignores, such as couponTotal.
        String result;
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId == null ? "" : userId);
            jsonObject.put("userName", userName == null ? "" : userName);
            jsonObject.put("nickName", nickName == null ? "" : nickName);
            jsonObject.put("token", token == null ? "" : token);
            // int and long fields are written as plain JSON numbers. They need no null guard.
            jsonObject.put("sex", sex);
            jsonObject.put("bindPhoneNum", bindPhoneNum == null ? "" : bindPhoneNum);
            jsonObject.put("userHeadUrl", userHeadUrl == null ? "" : userHeadUrl);
            // JSONObject.put throws for NaN or infinite doubles. A coin, welfareCoin or dianquan
            // set to NaN makes this method return the fallback string instead of JSON.
            jsonObject.put("coin", coin);
            jsonObject.put("isVip", isVip);
            // No null guard from here through city, so any of these that is null is left out of
            // the output entirely.
            jsonObject.put("vipName", vipName);
            jsonObject.put("isIdentityReg", isIdentityReg);
            jsonObject.put("cardName", cardName);
            jsonObject.put("cardNumber", cardNumber);
            jsonObject.put("birthdate", birthdate);
            jsonObject.put("appToken", appToken);
            jsonObject.put("loginType", loginType);
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("official", official);
            jsonObject.put("isAgents", isAgents);
            jsonObject.put("userChannelId", userChannelId == null ? "" : userChannelId);
            jsonObject.put("isNewUser", isNewUser);
            jsonObject.put("isAppNewUser", isAppNewUser);
            jsonObject.put("adChannelId", adChannelId == null ? "" : adChannelId);
            jsonObject.put("uidToutiao", uidToutiao == null ? "" : uidToutiao);
            jsonObject.put("welfareCoin", welfareCoin);
            jsonObject.put("auditNickname", auditNickname == null ? "" : auditNickname);
            jsonObject.put("auditHeadurl", auditHeadurl == null ? "" : auditHeadurl);
            jsonObject.put("allowUpdateNickname", allowUpdateNickname);
            jsonObject.put("allowUpdateHead", allowUpdateHead);
            jsonObject.put("isPopupPreferences", isPopupPreferences);
            jsonObject.put("isOfficialCertification", isOfficialCertification);
            // Written without a null guard, like banner, lastIp, ipCity, headFrameUrl and
            // userTitleUrl below.
            jsonObject.put("officialCertificationImgUrl", officialCertificationImgUrl);
            jsonObject.put("officialCertificationContent", officialCertificationContent);
            jsonObject.put("banner", banner);
            jsonObject.put("lastIp", lastIp);
            jsonObject.put("loginDays", loginDays);
            jsonObject.put("ipCity", ipCity);
            jsonObject.put("dianquan", dianquan);
            jsonObject.put("supercardStatus", supercardStatus);
            jsonObject.put("supercardExpireTime", supercardExpireTime);
            jsonObject.put("headFrameUrl", headFrameUrl);
            jsonObject.put("userTitleUrl", userTitleUrl);
            jsonObject.put("brand", brand);
            // Also a double, so a NaN or infinite value here makes the method fall back, just as
            // the comment above describes for coin.
            jsonObject.put("welfareCoinTodayExpireCount", welfareCoinTodayExpireCount);
            jsonObject.put("couponTotal", couponTotal);
            jsonObject.put("userIdPre", userIdPre);
            // Written for completeness of the string, but fromJsonObject does not read gameBanChat
            // or couponTotal back.
            jsonObject.put("gameBanChat", gameBanChat);

            result = jsonObject.toString();
        } catch (Exception e) {
            // Any exception replaces the JSON with Object.toString output, the same fallback as in
            // toJsonString.
            result = super.toString();
        }
        return result;
    }


    /**
     * 设置省份
     */
    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * 设置token
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 设置青少年模式状态
     */
    public void setYoungModState(int youngModState) {
        this.youngModState = youngModState;
    }


    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes is the wire format. The Parcel constructor and readFromParcel read the
     * same sequence, and if one step is moved, added or removed without changing all three, each
     * later read takes the wrong value. Every instance field is written, including blackCoin,
     * money and isTestAccount, which the JSON string forms skip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(nickName);
        dest.writeString(token);
        dest.writeInt(sex);
        dest.writeString(bindPhoneNum);
        dest.writeString(userHeadUrl);
        dest.writeDouble(coin);
        dest.writeDouble(blackCoin);
        dest.writeInt(isVip);
        dest.writeString(vipName);
        dest.writeInt(isIdentityReg);
        dest.writeString(cardName);
        dest.writeString(cardNumber);
        dest.writeString(birthdate);
        dest.writeString(appToken);
        dest.writeInt(loginType);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(money);
        dest.writeFloat(coinShare);
        dest.writeInt(official);
        dest.writeInt(isAgents);
        dest.writeString(userChannelId);
        dest.writeInt(isShowWelfareTips);
        dest.writeInt(isGivingScore);
        dest.writeInt(score);
        // A null list is written as a count of -1, which createTypedArrayList reads back as null.
        // Each element is written through its own writeToParcel, so the element types must be
        // Parcelable with a matching CREATOR.
        dest.writeTypedList(subAccountInfos);
        dest.writeTypedList(bankAccountInfoList);
        dest.writeTypedList(medalList);
        dest.writeInt(isNewUser);
        dest.writeInt(isAppNewUser);
        dest.writeInt(showVipIcon);
        dest.writeInt(youngModState);
        dest.writeString(adChannelId);
        dest.writeString(uidToutiao);
        dest.writeDouble(welfareCoin);
        dest.writeString(auditNickname);
        dest.writeString(auditHeadurl);
        dest.writeInt(allowUpdateNickname);
        dest.writeInt(allowUpdateHead);
        dest.writeInt(isPopupPreferences);
        dest.writeInt(isOfficialCertification);
        dest.writeString(officialCertificationImgUrl);
        dest.writeString(officialCertificationContent);
        dest.writeString(banner);
        dest.writeString(lastIp);
        dest.writeInt(loginDays);
        dest.writeString(ipCity);
        dest.writeDouble(dianquan);
        dest.writeInt(supercardStatus);
        dest.writeLong(supercardExpireTime);
        dest.writeString(headFrameUrl);
        dest.writeString(userTitleUrl);

        // exchangeCodeInfoList sits between userTitleUrl and brand, and both readers take it at
        // that same position.
        dest.writeTypedList(exchangeCodeInfoList);
        dest.writeInt(brand);
        dest.writeDouble(welfareCoinTodayExpireCount);
        dest.writeInt(couponTotal);
        dest.writeString(userIdPre);
        dest.writeInt(gameBanChat);
        // The last value written, and the last read in both readers. A new field must go at the
        // same point in all three methods.
        dest.writeInt(isTestAccount);
    }

    /**
     * 判断是否代理
     */
    public int getIsAgents() {
        return isAgents;
    }

    /**
     * 设置用户头像Url
     */
    public void setUserHeadUrl(String pUserHeadUrl) {
        userHeadUrl = pUserHeadUrl;
    }

    /**
     * 设置用户Id
     */
    public void setUserId(String pUserId) {
        userId = pUserId;
    }

    public void setUserIdPre(String userIdPre) {
        this.userIdPre = userIdPre;
    }

    /**
     * 判断是否是新用户
     */
    public int getIsNewUser() {
        return isNewUser;
    }

    /**
     * 设置用户称号链接
     */
    public void setUserTitleUrl(String pUserTitleUrl) {
        userTitleUrl = pUserTitleUrl;
    }

    /**
     * 客户端弹窗偏好设置开关
     */
    public int getIsPopupPreferences() {
        return isPopupPreferences;
    }

    /**
     * 设置余额
     */
    public void setCoin(double pCoin) {
        coin = pCoin;
    }

    /**
     * 设置子账号信息
     */
    public void setSubAccountInfos(List<SubAccountInfo> pSubAccountInfos) {
        subAccountInfos = pSubAccountInfos;
    }

    /**
     * 获取修改审核中的头像url
     */
    public String getAuditHeadurl() {
        return auditHeadurl;
    }

    /**
     * 获取修改审核中的昵称
     */
    public String getAuditNickname() {
        return auditNickname;
    }

    /**
     * 设置是否是应用的新用户
     */
    public void setIsAppNewUser(int isAppNewUser) {
        this.isAppNewUser = isAppNewUser;
    }

    /**
     * 得到banner图标链接
     */
    public String getBanner() {
        return banner;
    }

    /**
     * 设置用户的绑定的手机号码
     */
    public void setBindPhoneNum(String pBindPhoneNum) {
        bindPhoneNum = pBindPhoneNum;
    }

    /**
     * 设置用户生日
     */
    public void setBirthdate(String pBirthdate) {
        birthdate = pBirthdate;
    }

    /**
     * 获取黑币
     */
    public double getBlackCoin() {
        return blackCoin;
    }

    /**
     * 客户端弹窗偏好设置开关
     */
    public void setIsPopupPreferences(int pIsPopupPreferences) {
        isPopupPreferences = pIsPopupPreferences;
    }

    /**
     * 设置城市
     */
    public void setCity(String pCity) {
        city = pCity;
    }

    /**
     * 设置头像边框url
     */
    public void setHeadFrameUrl(String pHeadFrameUrl) {
        headFrameUrl = pHeadFrameUrl;

    }

    /**
     * 获取城市
     */
    public String getCity() {
        return city;
    }

    /**
     * 设置最后一次登录ip
     */
    public void setLastIp(String pLastIp) {
        lastIp = pLastIp;
    }

    /**
     * 设置账户余额
     */
    public void setMoney(String pMoney) {
        money = pMoney;
    }

    /**
     * 设置官方身份
     */
    public void setOfficial(int pOfficial) {
        official = pOfficial;
    }

    /**
     * 官方认证内容
     */
    public void setOfficialCertificationContent(String pOfficialCertificationContent) {
        officialCertificationContent = pOfficialCertificationContent;
    }

    /**
     * 设置官方认证icon
     */
    public void setOfficialCertificationImgUrl(String pOfficialCertificationImgUrl) {
        officialCertificationImgUrl = pOfficialCertificationImgUrl;
    }

    /**
     * 设置是否显示VIP图标
     */
    public void setShowVipIcon(int pShowVipIcon) {
        showVipIcon = pShowVipIcon;
    }

    /**
     * 设置超级月卡状态
     */
    public void setSupercardStatus(int pSupercardStatus) {
        supercardStatus = pSupercardStatus;
    }

    /**
     * 设置用户 ToutiaoUID
     */
    public void setUidToutiao(String pUidToutiao) {
        uidToutiao = pUidToutiao;
    }

    /**
     * 设置用户渠道号
     */
    public void setUserChannelId(String pUserChannelId) {
        userChannelId = pUserChannelId;
    }

    /**
     * 判断是否是应用的新用户
     */
    public int getIsAppNewUser() {
        return isAppNewUser;
    }

    /**
     * 获取是否赠送积分
     */
    public int getIsGivingScore() {
        return isGivingScore;
    }

    /**
     * 设置是否允许修改昵称
     */
    public void setAllowUpdateNickname(int pAllowUpdateNickname) {
        allowUpdateNickname = pAllowUpdateNickname;
    }

    /**
     * 设置用户的广告渠道号
     */
    public void setAdChannelId(String pAdChannelId) {
        adChannelId = pAdChannelId;
    }

    /**
     * 设置今日到期福币数量
     */
    public void setWelfareCoinTodayExpireCount(double pWelfareCoinTodayExpireCount) {
        welfareCoinTodayExpireCount = pWelfareCoinTodayExpireCount;
    }

    /**
     * 设置修改审核中的头像url
     */
    public void setAuditHeadurl(String pAuditHeadurl) {
        auditHeadurl = pAuditHeadurl;
    }

    /**
     * 设置修改审核中的昵称
     */
    public void setAuditNickname(String pAuditNickname) {
        auditNickname = pAuditNickname;
    }

    /**
     * 设置banner图标链接
     */
    public void setBanner(String pBanner) {
        banner = pBanner;
    }

    /**
     * 设置是否实名认证
     */
    public void setIsIdentityReg(int pIsIdentityReg) {
        isIdentityReg = pIsIdentityReg;
    }

    /**
     * 设置是否是新用户
     */
    public void setIsNewUser(int pIsNewUser) {
        isNewUser = pIsNewUser;
    }

    /**
     * 设置是否是官方认证
     */
    public void setIsOfficialCertification(int pIsOfficialCertification) {
        isOfficialCertification = pIsOfficialCertification;
    }

    /**
     * 获取品牌
     */
    public int getBrand() {
        return brand;
    }

    /**
     * 设置是否显示福币提示
     */
    public void setIsShowWelfareTips(int pIsShowWelfareTips) {
        isShowWelfareTips = pIsShowWelfareTips;
    }

    /**
     * 设置账号性质类型
     */
    public void setIsTestAccount(int pIsTestAccount) {
        isTestAccount = pIsTestAccount;
    }

    /**
     * 设置最后一次登录的ip归属省市
     */
    public void setIpCity(String pIpCity) {
        ipCity = pIpCity;
    }

    /**
     * 设置连续登陆天数
     */
    public void setLoginDays(int pLoginDays) {
        loginDays = pLoginDays;
    }

    /**
     * 获取分成比例
     */
    public float getCoinShare() {
        return coinShare;
    }

    /**
     * 得到优惠券数量
     */
    public int getCouponTotal() {
        return couponTotal;
    }

    /**
     * 得到电券
     */
    public double getDianquan() {
        return dianquan;
    }

    /**
     * 得到兑换码礼包信息
     */
    public List<ExchangeCodeInfo> getExchangeCodeInfoList() {
        return exchangeCodeInfoList;
    }

    /**
     * 得到游戏内禁言状态
     */
    public int getGameBanChat() {
        return gameBanChat;
    }

    /**
     * 获取用户头像边框链接
     */
    public String getHeadFrameUrl() {
        return headFrameUrl;
    }

    /**
     * 得到最后一次登录的ip归属省市
     */
    public String getIpCity() {
        return ipCity;
    }

    /**
     * 设置分成比例
     */
    public void setCoinShare(float pCoinShare) {
        coinShare = pCoinShare;
    }

    /**
     * 获取是否允许修改头像
     */
    public int getAllowUpdateHead() {
        return allowUpdateHead;
    }

    /**
     * 设置福币数量
     */
    public void setWelfareCoin(double welfareCoin) {
        this.welfareCoin = welfareCoin;
    }

    /**
     * 设置游戏内禁言状态
     */
    public void setGameBanChat(int pGameBanChat) {
        gameBanChat = pGameBanChat;
    }

    /**
     * 设置结算账号信息列表
     */
    public void setBankAccountInfoList(List<BankAccountInfo> pBankAccountInfoList) {
        bankAccountInfoList = pBankAccountInfoList;
    }

    /**
     * 设置兑换码礼包信息
     */
    public void setExchangeCodeInfoList(List<ExchangeCodeInfo> pExchangeCodeInfoList) {
        exchangeCodeInfoList = pExchangeCodeInfoList;
    }

    /**
     * 设置优惠券数量
     */
    public void setCouponTotal(int pCouponTotal) {
        couponTotal = pCouponTotal;
    }

    /**
     * 设置黑币数量
     */
    public void setBlackCoin(double pBlackCoin) {
        blackCoin = pBlackCoin;
    }

    /**
     * 获取用户的广告渠道号
     */
    public String getAdChannelId() {
        return adChannelId;
    }

    /**
     * 设置是否允许修改头像
     */
    public void setAllowUpdateHead(int pAllowUpdateHead) {
        allowUpdateHead = pAllowUpdateHead;
    }

    /**
     * 设置超级会员到期时间
     */
    public void setSupercardExpireTime(long pSupercardExpireTime) {
        supercardExpireTime = pSupercardExpireTime;
    }

    /**
     * Fills an existing instance from a Parcel, overwriting every field in the same order as
     * writeToParcel and the Parcel constructor. The Parcel must be positioned at the start of data
     * written by writeToParcel. This body duplicates the constructor, so a change to one must be
     * copied to the other.
     */
    public void readFromParcel(Parcel source) {
        userId = source.readString();
        userName = source.readString();
        nickName = source.readString();
        token = source.readString();
        sex = source.readInt();
        bindPhoneNum = source.readString();
        userHeadUrl = source.readString();
        coin = source.readDouble();
        blackCoin = source.readDouble();
        isVip = source.readInt();
        vipName = source.readString();
        isIdentityReg = source.readInt();
        cardName = source.readString();
        cardNumber = source.readString();
        birthdate = source.readString();
        appToken = source.readString();
        loginType = source.readInt();
        province = source.readString();
        city = source.readString();
        money = source.readString();
        coinShare = source.readFloat();
        official = source.readInt();
        isAgents = source.readInt();
        userChannelId = source.readString();
        isShowWelfareTips = source.readInt();
        isGivingScore = source.readInt();
        score = source.readInt();
        // Each element is rebuilt by its type's CREATOR. A count of -1, written for a null list,
        // gives null.
        subAccountInfos = source.createTypedArrayList(SubAccountInfo.CREATOR);
        bankAccountInfoList = source.createTypedArrayList(BankAccountInfo.CREATOR);
        medalList = source.createTypedArrayList(MedalInfo.CREATOR);
        isNewUser = source.readInt();
        isAppNewUser = source.readInt();
        showVipIcon = source.readInt();
        youngModState = source.readInt();
        adChannelId = source.readString();
        uidToutiao = source.readString();
        welfareCoin = source.readDouble();
        auditNickname = source.readString();
        auditHeadurl = source.readString();
        allowUpdateNickname = source.readInt();
        allowUpdateHead = source.readInt();
        isPopupPreferences = source.readInt();
        isOfficialCertification = source.readInt();
        officialCertificationImgUrl = source.readString();
        officialCertificationContent = source.readString();
        banner = source.readString();
        lastIp = source.readString();
        loginDays = source.readInt();
        ipCity = source.readString();
        dianquan = source.readDouble();
        supercardStatus = source.readInt();
        supercardExpireTime = source.readLong();
        headFrameUrl = source.readString();
        userTitleUrl = source.readString();

        // Read at the same position where writeToParcel wrote it, between userTitleUrl and brand.
        exchangeCodeInfoList = source.createTypedArrayList(ExchangeCodeInfo.CREATOR);
        brand = source.readInt();
        welfareCoinTodayExpireCount = source.readDouble();
        couponTotal = source.readInt();
        userIdPre = source.readString();
        gameBanChat = source.readInt();
        // The last read, matching the last write in writeToParcel.
        isTestAccount = source.readInt();
    }

    /**
     * 设置勋章列表
     */
    public void setMedalList(List<MedalInfo> medalList) {
        this.medalList = medalList;
    }

    /**
     * 判断用户是否允许修改昵称
     */
    public int getAllowUpdateNickname() {
        return allowUpdateNickname;
    }

    /**
     * 设置用户电券
     */
    public void setDianquan(double pDianquan) {
        dianquan = pDianquan;
    }

    /**
     * 设置品牌
     */
    public void setBrand(int pBrand) {
        brand = pBrand;
    }

    /**
     * Used by CREATOR to rebuild an instance. It reads fields in exactly the order writeToParcel
     * wrote them and skips every field initializer's effect, since every field is assigned here.
     */
    public UserInfo(Parcel source) {
        userId = source.readString();
        userName = source.readString();
        nickName = source.readString();
        token = source.readString();
        sex = source.readInt();
        bindPhoneNum = source.readString();
        userHeadUrl = source.readString();
        coin = source.readDouble();
        blackCoin = source.readDouble();
        isVip = source.readInt();
        vipName = source.readString();
        isIdentityReg = source.readInt();
        cardName = source.readString();
        cardNumber = source.readString();
        birthdate = source.readString();
        appToken = source.readString();
        loginType = source.readInt();
        province = source.readString();
        city = source.readString();
        money = source.readString();
        coinShare = source.readFloat();
        official = source.readInt();
        isAgents = source.readInt();
        userChannelId = source.readString();
        isShowWelfareTips = source.readInt();
        isGivingScore = source.readInt();
        score = source.readInt();
        subAccountInfos = source.createTypedArrayList(SubAccountInfo.CREATOR);
        bankAccountInfoList = source.createTypedArrayList(BankAccountInfo.CREATOR);
        medalList = source.createTypedArrayList(MedalInfo.CREATOR);
        isNewUser = source.readInt();
        isAppNewUser = source.readInt();
        showVipIcon = source.readInt();
        youngModState = source.readInt();
        adChannelId = source.readString();
        uidToutiao = source.readString();
        welfareCoin = source.readDouble();
        auditNickname = source.readString();
        auditHeadurl = source.readString();
        allowUpdateNickname = source.readInt();
        allowUpdateHead = source.readInt();
        isPopupPreferences = source.readInt();
        isOfficialCertification = source.readInt();
        officialCertificationImgUrl = source.readString();
        officialCertificationContent = source.readString();
        banner = source.readString();
        lastIp = source.readString();
        loginDays = source.readInt();
        ipCity = source.readString();
        dianquan = source.readDouble();
        supercardStatus = source.readInt();
        supercardExpireTime = source.readLong();
        headFrameUrl = source.readString();
        userTitleUrl = source.readString();
        exchangeCodeInfoList = source.createTypedArrayList(ExchangeCodeInfo.CREATOR);
        brand = source.readInt();
        welfareCoinTodayExpireCount = source.readDouble();
        couponTotal = source.readInt();
        userIdPre = source.readString();
        gameBanChat = source.readInt();
        isTestAccount = source.readInt();
    }

    /**
     * Android needs this static CREATOR to rebuild UserInfo objects from a Parcel, including
     * UserInfo elements inside typed lists.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR =
            new Parcelable.Creator<UserInfo>() {

                @Override
                public UserInfo createFromParcel(Parcel source) {
                    // Delegates to the Parcel constructor, so readFromParcel is not used on this
                    // path.
                    return new UserInfo(source);
                }

                @Override
                public UserInfo[] newArray(int size) {
                    // Returns an array of the requested size with every slot null.
                    return new UserInfo[size];
                }
            };

}
