/*
 * Holds one game entry as Gson decodes it from server JSON, plus a few local fields, and carries
 * it between Android components as a Parcelable. parseAppInfo and parseAppInfoList turn JSON
 * strings into instances, with each field filled from the key in its SerializedName annotation.
 * writeToParcel writes the parcelled fields in one fixed sequence, and both readFromParcel and the
 * Parcel constructor read them back in that same sequence, so all three must change together.
 * createQuickenAppInfo builds a shallow clone whose id, download URL, hash and size come from the
 * quicken fields and links it back to its source through otherAppInfo. getActualDownloadUrl asks
 * AccelerationHelper whether to prefer the origin package URL over the normal one.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brivivia.sdk.common.helper.AccelerationHelper;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 应用信息模型
 */
public class AppInfo implements Parcelable, Cloneable {

    /**
     * Values for state. state is copied as-is from JSON key state with no range check, so a number
     * outside 0..4 passes through unchanged, and a missing key leaves 0, which equals
     * STATE_NOT_ONLINE.
     */
    public static final int STATE_NOT_ONLINE = 0;   // 未上线
    public static final int STATE_ONLINE = 1;    // 已上线
    public static final int STATE_TEST = 2;             // 测试中
    public static final int STATE_OFF_THE_LINE = 3;     // 已下架
    public static final int STATE_CAN_ORDER = 4;     // 可以预约
    /**
     * Value for typeId, which holds JSON key typeid. No code in this class compares against it;
     * callers read getTypeId and test it themselves.
     */
    public static final int TYPE_ID_H5 = 2;    // H5游戏

    /**
     * Values for warmUpState. The field starts at WARM_UP_STATE_CAN_ORDER, so an instance built by
     * the no-arg constructor without a warmupstate key reports 0.
     */
    public static final int WARM_UP_STATE_CAN_ORDER = 0;    // 可预约
    public static final int WARM_UP_STATE_HAS_ORDERED = 1;  // 已预约

    /**
     * In the copy made by createQuickenAppInfo this id is overwritten with quickenAppId, while the
     * source keeps its own id. That is how the two objects differ in identity.
     */
    @SerializedName("appid")
    private String appId;
    @SerializedName("platform")
    private int platform;
    @SerializedName("apptype")
    private int appType;
    @SerializedName("icon")
    private String icon;
    @SerializedName("appname")
    private String appName;
    @SerializedName("classname")
    private String className;
    @SerializedName("margename")
    private String margeName;
    @SerializedName("traitclassname")
    private String traitClassName;
    @SerializedName("packagename")
    private String packageName;
    /**
     * Normal package URL, read from key packageaddress. getActualDownloadUrl falls back to it
     * whenever the origin package is not chosen, and createQuickenAppInfo replaces it in the copy
     * with quickenDownloadUrl.
     */
    @SerializedName("packageaddress")
    private String downloadUrl;
    /**
     * Package size in bytes, read from key packagebytes. It is a long, so values past
     * 2,147,483,647 bytes still fit. In a quicken copy it is replaced by quickenSize, so copy and
     * source can report different sizes.
     */
    @SerializedName("packagebytes")
    private long size;
    /**
     * Hash of the package file. createQuickenAppInfo swaps in quickenFileHash on the copy, keeping
     * each hash paired with its own downloadUrl and size.
     */
    @SerializedName("filehash")
    private String fileHash;
    @SerializedName("versioncode")
    private int versionCode;
    @SerializedName("versionname")
    private String versionName;
    @SerializedName("oldversionname")
    private String oldVersionName;
    /**
     * tagList (key tag) and tagsList (key tags) are two separate lists, and neither is derived
     * from the other. Both are parcelled with writeTypedList and read back through TagInfo.CREATOR
     * at matching positions.
     */
    @SerializedName("tag")
    private List<TagInfo> tagList;
    @SerializedName("tags")
    private List<TagInfo> tagsList;
    @SerializedName("weltag")
    private String welTag;
    @SerializedName("welcolor")
    private String welColor;
    /**
     * Plain strings from key ratiotip. They are written with writeStringList and read with
     * createStringArrayList, so the rebuilt list is a new ArrayList of the same strings.
     */
    @SerializedName("ratiotip")
    private List<String> rebateTag;
    @SerializedName("simpledesc")
    private String simpleIntro;
    @SerializedName("introduce")
    private String introduce;
    @SerializedName("fanliinfo")
    private GameRebateInfo gameRebateInfo;
    @SerializedName("simplefuli")
    private String simpleCouponIntro;

    @SerializedName("summary")
    private String summary;
    @SerializedName("introducefuli")
    private String couponIntro;
    @SerializedName("download")
    private int downloadNum;
    @SerializedName("updatecontent")
    private String updateContent;
    /**
     * getOpenTimeMillis multiplies this by 1000, so it is handled as seconds. A missing key leaves
     * 0, which becomes 0 ms.
     */
    @SerializedName("opentime")
    private long openTime;      //开服时间
    @SerializedName("updatetime")
    private long updateTime;
    @SerializedName("acttype")
    private int actType;
    /**
     * Nested lists such as this one stay null when the key is absent. Gson does not create empty
     * lists, so callers must check for null before iterating.
     */
    @SerializedName("serverlist")
    private List<ServerInfo> serverList;
    @SerializedName("viptableinfo")
    private List<SimpleVipInfo> simpleVipInfos;
    @SerializedName("fanliusernum")
    private int rebateUserNum;
    @SerializedName("totaluser")
    private int totalUserNum;
    @SerializedName("serverclass")
    private int serverClass;
    @SerializedName("typeid")
    private int typeId;
    @SerializedName("iswdapp")
    private int isWdApp;

    @SerializedName("qq")
    private String qq;
    @SerializedName("qqurl")
    private String qqChatUrl;
    @SerializedName("qqtip")
    private String qqTip;
    @SerializedName("imglist")
    private List<ImageInfo> screenshotInfos;
    @SerializedName("sharedata")
    private ShareInfo shareInfo;
    @SerializedName("giftlist")
    private List<GiftInfo> giftInfos;
    @SerializedName("activitylist")
    private List<GameActivityInfo> gameActivityInfos;
    /**
     * Gson builds instances through the public no-arg constructor, so this initializer runs first
     * and a JSON body without warmupstate keeps WARM_UP_STATE_CAN_ORDER.
     */
    @SerializedName("warmupstate")
    private int warmUpState = WARM_UP_STATE_CAN_ORDER; //可预约
    @SerializedName("warmups")
    private int warmUpCount;//预约人数
    @SerializedName("media_source")
    private String mediaSource;
    @SerializedName("media_height")
    private String mediaHeight;
    @SerializedName("media_width")
    private String mediaWidth;
    @SerializedName("media_thumb_h")
    private String mediaThumbLandscape;
    @SerializedName("media_thumb_l")
    private String mediaThumbPortrait;
    @SerializedName("coupon")
    private CouponInfo couponInfo;
    @SerializedName("couponlist")
    private List<CouponInfo> couponList;
    @SerializedName("isrebate")
    private int isRebate;
    @SerializedName("support_coupon")
    private int isSupportCoupon;

    //本地字段
    private String filePath; //apk下载路径
    /**
     * filePath and virtualProgress come from no JSON key in normal responses and are filled
     * through their setters. Because writeToParcel includes both, they survive being passed
     * through a Parcel.
     */
    private int virtualProgress;//虚拟进度

    /**
     * Each new instance gets a fresh random UUID string. clone copies the reference, so a quicken
     * copy shares its source's key. The Parcel constructor overwrites the generated value with the
     * parcelled one, so a rebuilt object keeps the sender's key.
     */
    private String animKey = UUID.randomUUID().toString();//动画key

    /**
     * When the key is absent the int stays 0, which reads as STATE_NOT_ONLINE, not as an unknown
     * state.
     */
    @SerializedName("state")
    private int state;  //状态，取值见 STATE_* 常量
    @SerializedName("warmuptime")
    private String warmUpTime; //预告开服时间
    @SerializedName("show_thumb")
    private int showThumb; //是否显示封面
    @SerializedName("give_coupon")
    private int giveCoupon; //是否显示赠送特权礼包：0：不显示 1:显示
    @SerializedName("h5url")
    private String h5Url;  //H5游戏地址

    /**
     * The four quicken fields are read only by createQuickenAppInfo, which copies them into appId,
     * downloadUrl, fileHash and size on the clone. An empty or null quickenAppId means no copy is
     * made.
     */
    @SerializedName("jiasu_packageaddress")
    private String quickenDownloadUrl;  //加速游戏下载地址
    @SerializedName("jiasu_packagebytes")
    private long quickenSize;  //加速游戏大小 单位字节
    @SerializedName("jiasu_appid")
    private String quickenAppId;  //加速游戏id
    @SerializedName("jiasu_filehash")
    private String quickenFileHash;  //加速游戏hash

    @SerializedName("altaccountlist")
    private List<AccountRoleInfo> accountRoleInfoList; //小号登录列表

    /**
     * Nested Parcelable objects such as this one are written with writeParcelable and read with
     * their class loader. A null value goes through as null, and the read returns null.
     */
    @SerializedName("starinfo")
    private ScoreInfo scoreInfo;//游戏评分信息

    @SerializedName("discount_desc")
    private String discountDesc;    //折扣描述
    /**
     * Held as a float from key discount. Per its comment, 8.0 means the 8 discount level, and 0.0
     * is what a missing key leaves.
     */
    @SerializedName("discount")
    private float discount;    //折扣比例：如8折（8.0折），则值为：8.0

    @SerializedName("first_discount")
    private float firstDiscount;    //首充折扣比例：如8折，则值为：8.0
    // 视频直播相关
    @SerializedName("video_source")
    private String videoLiveSource;//视频直播源
    @SerializedName("video_desc")
    private String videoLiveDesc;//视频描述
    @SerializedName("video_icon")
    private String videoLiveIcon;//视频图标

    @SerializedName("dynamic_opening")
    private int dynamicOpening; //是否动态开服 1为动态开服

    @SerializedName("is_task")
    private int isHasTryTask; //是否有畅玩体验任务 1：有
    @SerializedName("recommend_desc")
    private String recommendDesc;   //游戏推荐语
    @SerializedName("user_recommend")
    private String userRecommend;   //用户推荐

    @SerializedName("game_features")
    private String gameFeatures;    //游戏特色
    @SerializedName("open_server_tag")
    private String openServerTag;    //开服标签

    @SerializedName("like_num")
    private int likeNum;    //游戏点赞的数量

    @SerializedName("comment_num")
    private int commentNum; //游戏评论数量

    @SerializedName("is_like")
    private int isLike; //用户是否点赞（0：无 1：有）

    @SerializedName("preheating_text")
    private String preheatingText; //预热文字

    @SerializedName("danmu_config")
    private DanmuConfig danmuConfig;

    @SerializedName("version_features")
    private String versionFeatures; //版本特色
    @SerializedName("suffix_label")
    private String gameSuffixLabel; //游戏后缀标签
    @SerializedName("game_title")
    private String gameTitle;  //实际游戏名称(主要用于预约列表)
    @SerializedName("is_original_recycle")
    private int isOrgRecycle;  //是否支持游戏进入原包回收页 1：支持
    @SerializedName("original_recycle_icon")
    private String orgRecycleIcon; //原包回收缩略图
    @SerializedName("original_recycle_label")
    private String orgRecycleLabel; //原包回收提示文案
    @SerializedName("original_recycle_content")
    private String orgRecycleContent; //原包回收详情文案
    @SerializedName("support_dianquan")
    private int isSupportDianquan; //是否支持点券1：支持
    @SerializedName("support_welfarecoin")
    private int isSupportWelfareCoin; //是否支持福利币
    @SerializedName("support_coin")
    private int isSupportCoin; //是否支持平台币
    @SerializedName("popular_rank")
    private int popularRank;  //排行榜人气排名
    @SerializedName("download_rank")
    private int downloadRank;    //下载榜排名
    @SerializedName("coupon_money")
    private long couponMoney;    //礼包面值
    @SerializedName("cpname")
    private String cpNameStr; //游戏厂商名称
    @SerializedName("authinfo")
    private String authInfoStr; //版权信息
    @SerializedName("privacy")
    private String privacyStr; //隐私连接
    @SerializedName("giftnum")
    private String giftNumStr; //游戏礼包数量

    @SerializedName("showbuoy")
    private int showBuoy; //是否显示悬浮球 0不显示 1显示

    /**
     * Parcelled right after showBuoy and read back through PlayObj's class loader. Its position in
     * the sequence must stay the same in writeToParcel and in both readers.
     */
    @SerializedName("playerobj")
    private PlayObj playobj; //播放器大小

    @SerializedName("screen_type")
    private int screenOrientation;//游戏屏幕方向，1：横屏，2：竖屏

    @SerializedName("giftvipinfo")
    private GiftVipInfo giftVipInfo; //游戏礼包VIP值

    @SerializedName("rankinfo")
    private AppRankInfo appRankInfo; //游戏排行數值

    @SerializedName("opentime_tag")
    private String openTimeStr; //游戏开服( MM月dd日HH:mm)

    @SerializedName("online_time")
    private String onlineTime; //游戏上线（MM月dd日）

    @SerializedName("groupinfo")
    private GameChatGroupInfo groupInfo; //游戏社群

    @SerializedName("game_filing_number")
    private String gameFilingNumber;//游戏备案号

    @SerializedName("real_video")
    private RealPlayVideoInfo realPlayVideoInfo;//实机演示链接

    @SerializedName("support_wuyou")
    private int isSupportWuYou;//支持无忧退

    @SerializedName("wuyou_tips")
    private String wuYouTips; //无忧退提示文字

    /**
     * 连接状态 0无 1:手柄 2:鼠键
     */
    @SerializedName("conn_status")
    private int connStatus;

    /**
     * The free_label, free_title and free_desc strings are stored and parcelled as given. This
     * class does not interpret them.
     */
    @SerializedName("free_label")
    private String freeverTagStr;
    @SerializedName("free_title")
    private String freeverTitle;
    @SerializedName("free_desc")
    private String freeverContent;
    /**
     * Origin package URL, read from key yuanbao_apk. getActualDownloadUrl returns it in place of
     * downloadUrl only when AccelerationHelper.shouldUseOriginPackage() is true and this value is
     * non-empty.
     */
    @SerializedName("yuanbao_apk")
    private String originDownloadUrl;
    /**
     * A third TagInfo list, independent of tagList and tagsList. It is parcelled near the end of
     * the sequence, after originDownloadUrl.
     */
    @SerializedName("class_config")
    private List<TagInfo> genreTagsList;

    @SerializedName("newintroducefuli")
    private List<ExclusiveBenefitsInfo> exclusiveBenefitsInfoList;

    /**
     * Kept as a String even though the key suggests a count, so no numeric parsing happens here.
     * Callers get exactly the text the server sent.
     */
    @SerializedName("playusertotal")
    private String playusertotal;

    @SerializedName("appactivitytotal")
    private int appActivityTotal;
    /**
     * Parcelled after appActivityTotal and read back through DuJiaFuLiInfo.CREATOR. A null list
     * round-trips as null.
     */
    @SerializedName("exclusive_activity")
    private List<DuJiaFuLiInfo> duJiaFuliInfoList; //独家福利

    /**
     * 支持云游戏
     */
    @SerializedName("support_cloudhook")
    private int isSupportCloudGame;

    /**
     * 支持加速
     */
    @SerializedName("tool_speed")
    private int isSupportSpeed;

    /**
     * 支持连点器
     */
    @SerializedName("tool_click")
    private int isSupportLianDian;
    /**
     * 新服开服时间
     */
    @SerializedName("newserver_opentime")
    private String newServerOpenTime;
    /**
     * 启动广告时长
     */
    @SerializedName("adtime")
    private int adtime;
    /**
     * 允许使用本地资源加速
     * 0是禁用1是启用
     */
    @SerializedName("open_local_repack")
    private int isOpenLocalRepack = -1;
    // CPM广告
    /**
     * 是否为CPM广告,1是
     */
    @SerializedName("is_cpm")
    private int isCpm;
    /**
     * The show, click, download and install URLs sit beside isCpm. This class only stores and
     * parcels them, in that order, right after isCpm.
     */
    @SerializedName("show_url")
    private String cpmShowUrl;
    @SerializedName("click_url")
    private String cpmClickUrl;
    @SerializedName("download_url")
    private String cpmDownloadUrl;
    @SerializedName("install_url")
    private String cpmInstallUrl;

    //玩家头像
    @SerializedName("play_users")
    private String playUsers;

    /**
     * Decodes one object with a fresh Gson. Any exception Gson throws is printed and turned into
     * null. For a null or empty string Gson itself returns null, so every caller must handle a
     * null result.
     */
    public static AppInfo parseAppInfo(String json) {
        try {
            return new Gson().fromJson(json, AppInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //原包所在appInfo
    private AppInfo otherAppInfo;

    /**
     * Gson uses this no-arg constructor, so field initializers run: animKey gets a UUID,
     * warmUpState is 0, and isOpenLocalRepack starts at -1 unless JSON supplies open_local_repack.
     * Fields without SerializedName are still matched by their Java names under Gson's default
     * rules.
     */
    public AppInfo() {
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getOpenServerTag() {
        return openServerTag;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * Raw value from key opentime, which getOpenTimeMillis treats as seconds. Use that method when
     * a millisecond timestamp is needed.
     */
    public long getOpenTime() {
        return openTime;
    }

    public String getVideoLiveDesc() {
        return videoLiveDesc;
    }

    // 需要使用原包且原包地址不为空时返回原包地址，否则返回普通下载地址
    public String getActualDownloadUrl() {
        // Example: with shouldUseOriginPackage() true and originDownloadUrl "a", this returns "a".
        // With the same flag but originDownloadUrl null or "", it returns downloadUrl. With the
        // flag false, it returns downloadUrl whatever originDownloadUrl holds. In a quicken copy
        // downloadUrl is already the quicken URL.
        return AccelerationHelper.shouldUseOriginPackage() && !TextUtils.isEmpty(getOriginDownloadUrl()) ? getOriginDownloadUrl() : downloadUrl;
    }

    public long getOpenTimeMillis() {
        // Seconds to milliseconds, computed in long arithmetic. For example, openTime
        // 1,600,000,000 gives 1,600,000,000,000, and openTime 0 gives 0.
        return openTime * 1000;
    }

    public String getVideoLiveIcon() {
        return videoLiveIcon;
    }

    public void setMediaHeight(String mediaHeight) {
        this.mediaHeight = mediaHeight;
    }

    public String getOpenTimeStr() {
        return openTimeStr;
    }

    public String getVideoLiveSource() {
        return videoLiveSource;
    }

    public void setServerClass(int serverClass) {
        this.serverClass = serverClass;
    }

    public String getOrgRecycleContent() {
        return orgRecycleContent;
    }

    /**
     * Local progress value set via setVirtualProgress. It is never filled from JSON but is
     * parcelled, so the receiving side sees the sender's last value.
     */
    public int getVirtualProgress() {
        return virtualProgress;
    }

    public void setMediaThumbLandscape(String mediaThumbLandscape) {
        this.mediaThumbLandscape = mediaThumbLandscape;
    }

    public String getOrgRecycleIcon() {
        return orgRecycleIcon;
    }

    public int getWarmUpCount() {
        return warmUpCount;
    }

    public String getFileHash() {
        return fileHash;
    }

    public String getOrgRecycleLabel() {
        return orgRecycleLabel;
    }

    /**
     * Returns one of the WARM_UP_STATE_* values when the server or setWarmUpState used them. Any
     * other int is returned unchanged.
     */
    public int getWarmUpState() {
        return warmUpState;
    }

    public void setMediaWidth(String mediaWidth) {
        this.mediaWidth = mediaWidth;
    }

    /**
     * Returns the raw yuanbao_apk value, which can be null or empty. getActualDownloadUrl performs
     * the emptiness check before using it.
     */
    public String getOriginDownloadUrl() {
        return originDownloadUrl;
    }

    public String getWarmUpTime() {
        return warmUpTime;
    }

    public void setTotalUserNum(int totalUserNum) {
        this.totalUserNum = totalUserNum;
    }

    /**
     * Null for objects decoded from JSON unless that JSON carried a matching key. In a copy from
     * createQuickenAppInfo it is the source object. Parcelling writes it as a nested AppInfo
     * before all other fields.
     */
    public AppInfo getOtherAppInfo() {
        return otherAppInfo;
    }

    public String getWelColor() {
        return welColor;
    }

    public void setOldVersionName(String oldVersionName) {
        this.oldVersionName = oldVersionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getWelTag() {
        return welTag;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getPlatform() {
        return platform;
    }

    public String getWuYouTips() {
        return wuYouTips;
    }

    public void setVirtualProgress(int virtualProgress) {
        this.virtualProgress = virtualProgress;
    }

    public String getPlayUsers() {
        return playUsers;
    }

    /**
     * List getters such as this one return the held list itself, not a copy. A caller that adds or
     * removes items changes this object and any shallow clone sharing the list.
     */
    public List<GameActivityInfo> getGameActivityInfos() {
        return gameActivityInfos;
    }

    public String getPlayusertotal() {
        return playusertotal;
    }

    /**
     * Stores any int. WARM_UP_STATE_CAN_ORDER and WARM_UP_STATE_HAS_ORDERED are the values defined
     * here, and the new value is parcelled with the rest.
     */
    public void setWarmUpState(int warmUpState) {
        this.warmUpState = warmUpState;
    }

    public int getPopularRank() {
        return popularRank;
    }

    public void setOrgRecycleIcon(String orgRecycleIcon) {
        this.orgRecycleIcon = orgRecycleIcon;
    }

    public String getPreheatingText() {
        return preheatingText;
    }

    public GameRebateInfo getGameRebateInfo() {
        return gameRebateInfo;
    }

    public String getPrivacyStr() {
        return privacyStr;
    }

    public String getGameSuffixLabel() {
        return gameSuffixLabel;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getQq() {
        return qq;
    }

    public String getQqChatUrl() {
        return qqChatUrl;
    }

    public List<TagInfo> getGenreTagsList() {
        return genreTagsList;
    }

    public String getQqTip() {
        return qqTip;
    }

    public List<GiftInfo> getGiftInfos() {
        return giftInfos;
    }

    /**
     * Non-empty here is the condition createQuickenAppInfo checks before building a copy. An empty
     * string counts the same as null through TextUtils.isEmpty.
     */
    public String getQuickenAppId() {
        return quickenAppId;
    }

    public void setPreheatingText(String preheatingText) {
        this.preheatingText = preheatingText;
    }

    // 生成加速包对应的AppInfo副本，原信息保存在otherAppInfo中
    public AppInfo createQuickenAppInfo() {
        // Example: with quickenAppId null or "", this returns null and nothing is cloned. With
        // quickenAppId "q", the copy has appId "q" plus the quicken URL, hash and size, and every
        // other field is shared with or copied from this object.
        if (TextUtils.isEmpty(getQuickenAppId())) {
            return null;
        } else {
            // Shallow clone: lists and nested objects are the same instances as in this object.
            // Only the four fields set below are reassigned, and only on the copy.
            final AppInfo quickenAppInfo = this.clone();
            quickenAppInfo.setAppId(getQuickenAppId());
            quickenAppInfo.setDownloadUrl(getQuickenDownloadUrl());
            quickenAppInfo.setFileHash(getQuickenFileHash());
            // The source keeps its own appId, downloadUrl, fileHash and size. Its quicken fields
            // stay set too, so calling this again on the source yields another equal copy.
            quickenAppInfo.setSize(getQuickenSize());
            // Links the copy back to its source. Parcelling the copy therefore writes the whole
            // source as its first nested value, and a receiver can reach the normal package data
            // through getOtherAppInfo.
            quickenAppInfo.setOtherAppInfo(this);

            return quickenAppInfo;
        }
    }

    public void setPrivacyStr(String privacyStr) {
        this.privacyStr = privacyStr;
    }

    public String getQuickenDownloadUrl() {
        return quickenDownloadUrl;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQuickenFileHash() {
        return quickenFileHash;
    }

    public void setQqChatUrl(String qqChatUrl) {
        this.qqChatUrl = qqChatUrl;
    }

    /**
     * Size of the quicken package in bytes. createQuickenAppInfo moves it into size on the copy,
     * and 0 when the key is absent.
     */
    public long getQuickenSize() {
        return quickenSize;
    }

    public void setQqTip(String qqTip) {
        this.qqTip = qqTip;
    }

    public RealPlayVideoInfo getRealPlayVideoInfo() {
        return realPlayVideoInfo;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getRebateTag() {
        return rebateTag;
    }

    /**
     * Used by createQuickenAppInfo. Object.clone copies every field value, so strings, numbers and
     * references to lists and nested objects are shared. Reassigning a field on one object leaves
     * the other unchanged.
     */
    @Override
    public AppInfo clone() {
        AppInfo o = null; // 浅复制
        try {
            // The class implements Cloneable, so super.clone does not throw here. The catch that
            // leaves o as null exists only because CloneNotSupportedException is a checked
            // exception.
            o = (AppInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getRebateUserNum() {
        return rebateUserNum;
    }

    public void setQuickenFileHash(String quickenFileHash) {
        this.quickenFileHash = quickenFileHash;
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

    public int getActType() {
        return actType;
    }

    public int getIsHasTryTask() {
        return isHasTryTask;
    }

    public ScoreInfo getScoreInfo() {
        return scoreInfo;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSimpleCouponIntro(String simpleCouponIntro) {
        this.simpleCouponIntro = simpleCouponIntro;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setSimpleIntro(String simpleIntro) {
        this.simpleIntro = simpleIntro;
    }

    public List<ImageInfo> getScreenshotInfos() {
        return screenshotInfos;
    }

    public void setAuthInfoStr(String authInfoStr) {
        this.authInfoStr = authInfoStr;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getServerClass() {
        return serverClass;
    }

    public String getAppId() {
        return appId;
    }

    public void setTraitClassName(String traitClassName) {
        this.traitClassName = traitClassName;
    }

    public List<ServerInfo> getServerList() {
        return serverList;
    }

    public String getAppName() {
        return appName;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setScreenshotInfos(List<ImageInfo> screenshotInfos) {
        this.screenshotInfos = screenshotInfos;
    }

    public void setUserRecommend(String userRecommend) {
        this.userRecommend = userRecommend;
    }

    public int getShowBuoy() {
        return showBuoy;
    }

    public int getAppType() {
        return appType;
    }

    public int getIsSupportCoupon() {
        return isSupportCoupon;
    }

    public int getShowThumb() {
        return showThumb;
    }

    public void setSimpleVipInfos(List<SimpleVipInfo> simpleVipInfos) {
        this.simpleVipInfos = simpleVipInfos;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getSimpleCouponIntro() {
        return simpleCouponIntro;
    }

    public String getClassName() {
        return className;
    }

    public void setVideoLiveDesc(String videoLiveDesc) {
        this.videoLiveDesc = videoLiveDesc;
    }

    public String getSimpleIntro() {
        return simpleIntro;
    }

    public void setTagsList(List<TagInfo> tagsList) {
        this.tagsList = tagsList;
    }

    public void setVideoLiveIcon(String videoLiveIcon) {
        this.videoLiveIcon = videoLiveIcon;
    }

    public List<SimpleVipInfo> getSimpleVipInfos() {
        return simpleVipInfos;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public void setVideoLiveSource(String videoLiveSource) {
        this.videoLiveSource = videoLiveSource;
    }

    /**
     * Size from packagebytes, or the quicken size when called on a copy from createQuickenAppInfo.
     */
    public long getSize() {
        return size;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setWarmUpTime(String warmUpTime) {
        this.warmUpTime = warmUpTime;
    }

    /**
     * Returns the raw state int. A missing key yields 0, the STATE_NOT_ONLINE value, so an absent
     * state reads as not online.
     */
    public int getState() {
        return state;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public void setWelColor(String welColor) {
        this.welColor = welColor;
    }

    public String getSummary() {
        return summary;
    }

    public List<CouponInfo> getCouponList() {
        return couponList;
    }

    public void setWelTag(String welTag) {
        this.welTag = welTag;
    }

    public List<TagInfo> getTagList() {
        return tagList;
    }

    public void setIsSupportCoin(int isSupportCoin) {
        this.isSupportCoin = isSupportCoin;
    }

    public String getMargeName() {
        return margeName;
    }

    public List<TagInfo> getTagsList() {
        return tagsList;
    }

    public void setIsSupportCoupon(int isSupportCoupon) {
        this.isSupportCoupon = isSupportCoupon;
    }

    public String getMediaHeight() {
        return mediaHeight;
    }

    public int getTotalUserNum() {
        return totalUserNum;
    }

    public void setIsSupportDianquan(int isSupportDianquan) {
        this.isSupportDianquan = isSupportDianquan;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public String getTraitClassName() {
        return traitClassName;
    }

    public void setGameFeatures(String gameFeatures) {
        this.gameFeatures = gameFeatures;
    }

    public String getMediaThumbLandscape() {
        return mediaThumbLandscape;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setGameFilingNumber(String gameFilingNumber) {
        this.gameFilingNumber = gameFilingNumber;
    }

    public String getMediaThumbPortrait() {
        return mediaThumbPortrait;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setGameSuffixLabel(String gameSuffixLabel) {
        this.gameSuffixLabel = gameSuffixLabel;
    }

    public String getMediaWidth() {
        return mediaWidth;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Writes the fields one by one in a fixed sequence. Parcel stores no field names, so
     * readFromParcel and AppInfo(Parcel) must read the same types in the same sequence. Inserting,
     * removing or reordering a write without matching both readers shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first so both readers can restore it before appId. It recurses into the nested
        // AppInfo's own writeToParcel, and a null reference is written as a null marker.
        dest.writeParcelable(this.otherAppInfo, flags);
        dest.writeString(this.appId);
        dest.writeInt(this.platform);
        dest.writeInt(this.appType);
        dest.writeString(this.icon);
        dest.writeString(this.appName);
        dest.writeString(this.className);
        dest.writeString(this.margeName);
        dest.writeString(this.traitClassName);
        dest.writeString(this.packageName);
        dest.writeString(this.downloadUrl);
        dest.writeLong(this.size);
        dest.writeString(this.fileHash);
        dest.writeInt(this.versionCode);
        dest.writeString(this.versionName);
        dest.writeString(this.oldVersionName);
        // writeTypedList accepts a null list and records it so that createTypedArrayList returns
        // null on the other side. An empty list comes back as an empty ArrayList.
        dest.writeTypedList(this.tagList);
        dest.writeTypedList(this.tagsList);
        dest.writeString(this.welTag);
        dest.writeString(this.welColor);
        // Strings are written with writeStringList, not writeTypedList. The readers must use
        // createStringArrayList at this position.
        dest.writeStringList(this.rebateTag);
        dest.writeString(this.simpleIntro);
        dest.writeString(this.introduce);
        dest.writeParcelable(this.gameRebateInfo, flags);
        dest.writeString(this.simpleCouponIntro);
        dest.writeString(this.summary);
        dest.writeString(this.couponIntro);
        dest.writeInt(this.downloadNum);
        dest.writeString(this.updateContent);
        dest.writeLong(this.openTime);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.actType);
        dest.writeTypedList(this.serverList);
        dest.writeTypedList(this.simpleVipInfos);
        dest.writeInt(this.rebateUserNum);
        dest.writeInt(this.totalUserNum);
        dest.writeInt(this.serverClass);
        dest.writeInt(this.typeId);
        dest.writeInt(this.isWdApp);
        dest.writeString(this.qq);
        dest.writeString(this.qqChatUrl);
        dest.writeString(this.qqTip);
        dest.writeTypedList(this.screenshotInfos);
        dest.writeParcelable(this.shareInfo, flags);
        dest.writeTypedList(this.giftInfos);
        dest.writeTypedList(this.gameActivityInfos);
        dest.writeInt(this.warmUpState);
        dest.writeInt(this.warmUpCount);
        dest.writeString(this.mediaSource);
        dest.writeString(this.mediaHeight);
        dest.writeString(this.mediaWidth);
        dest.writeString(this.mediaThumbLandscape);
        dest.writeString(this.mediaThumbPortrait);
        dest.writeParcelable(this.couponInfo, flags);
        dest.writeTypedList(this.couponList);
        dest.writeInt(this.isRebate);
        dest.writeInt(this.isSupportCoupon);
        // filePath is local state but is included here, so a path set before passing the object is
        // kept after it is rebuilt.
        dest.writeString(this.filePath);
        dest.writeInt(this.virtualProgress);
        // Carrying animKey keeps the same key across a Parcel round trip. The reader overwrites
        // the UUID that the field initializer generated.
        dest.writeString(this.animKey);
        dest.writeInt(this.state);
        dest.writeString(this.warmUpTime);
        dest.writeInt(this.showThumb);
        dest.writeInt(this.giveCoupon);
        dest.writeString(this.h5Url);
        dest.writeString(this.quickenDownloadUrl);
        // quickenSize is a long and is written with writeLong. The readers must use readLong here,
        // or the following string reads will be misaligned.
        dest.writeLong(this.quickenSize);
        dest.writeString(this.quickenAppId);
        dest.writeString(this.quickenFileHash);
        dest.writeTypedList(this.accountRoleInfoList);
        dest.writeParcelable(this.scoreInfo, flags);
        dest.writeString(this.discountDesc);
        dest.writeFloat(this.discount);
        dest.writeFloat(this.firstDiscount);
        dest.writeString(this.videoLiveSource);
        dest.writeString(this.videoLiveDesc);
        dest.writeString(this.videoLiveIcon);
        dest.writeInt(this.dynamicOpening);
        dest.writeInt(this.isHasTryTask);
        dest.writeString(this.recommendDesc);
        dest.writeString(this.userRecommend);
        dest.writeString(this.gameFeatures);
        dest.writeString(this.openServerTag);
        dest.writeInt(this.likeNum);
        dest.writeInt(this.commentNum);
        dest.writeInt(this.isLike);
        dest.writeString(this.preheatingText);
        dest.writeParcelable(this.danmuConfig, flags);
        dest.writeString(this.versionFeatures);
        dest.writeString(this.gameSuffixLabel);
        dest.writeString(this.gameTitle);
        dest.writeInt(this.isOrgRecycle);
        dest.writeString(this.orgRecycleIcon);
        dest.writeString(this.orgRecycleLabel);
        dest.writeString(this.orgRecycleContent);
        dest.writeInt(this.isSupportDianquan);
        dest.writeInt(this.isSupportWelfareCoin);
        dest.writeInt(this.isSupportCoin);
        dest.writeInt(this.popularRank);
        dest.writeInt(this.downloadRank);
        dest.writeLong(this.couponMoney);
        dest.writeString(this.cpNameStr);
        dest.writeString(this.authInfoStr);
        dest.writeString(this.privacyStr);
        dest.writeString(this.giftNumStr);
        dest.writeInt(this.showBuoy);
        // playobj's position is fixed between showBuoy and screenOrientation. Moving it here
        // without moving it in both readers would misread the following fields.
        dest.writeParcelable(this.playobj, flags);
        dest.writeInt(this.screenOrientation);
        dest.writeParcelable(this.giftVipInfo, flags);
        dest.writeParcelable(this.appRankInfo, flags);
        dest.writeString(this.openTimeStr);
        dest.writeString(this.onlineTime);
        dest.writeParcelable(this.groupInfo, flags);
        dest.writeString(this.gameFilingNumber);
        dest.writeParcelable(this.realPlayVideoInfo, flags);
        dest.writeInt(this.isSupportWuYou);
        dest.writeString(this.wuYouTips);
        dest.writeInt(this.connStatus);
        dest.writeString(this.freeverTagStr);
        dest.writeString(this.freeverTitle);
        dest.writeString(this.freeverContent);
        dest.writeString(this.originDownloadUrl);
        dest.writeTypedList(this.genreTagsList);
        dest.writeTypedList(this.exclusiveBenefitsInfoList);
        dest.writeString(this.playusertotal);
        dest.writeInt(this.appActivityTotal);
        dest.writeTypedList(this.duJiaFuliInfoList);
        dest.writeInt(this.isSupportCloudGame);
        dest.writeInt(this.isSupportSpeed);
        dest.writeInt(this.isSupportLianDian);
        dest.writeString(this.newServerOpenTime);
        dest.writeInt(this.adtime);
        // Written as the stored int, including the -1 default when JSON had no open_local_repack
        // key. The receiver therefore sees -1 too.
        dest.writeInt(this.isOpenLocalRepack);
        dest.writeInt(this.isCpm);
        dest.writeString(this.cpmShowUrl);
        dest.writeString(this.cpmClickUrl);
        dest.writeString(this.cpmDownloadUrl);
        dest.writeString(this.cpmInstallUrl);
        // Last value in the sequence. A new parcelled field should be appended after this write
        // and after the final read in both readers.
        dest.writeString(this.playUsers);
    }

    public DanmuConfig getDanmuConfig() {
        return danmuConfig;
    }

    public String getNewServerOpenTime() {
        return newServerOpenTime;
    }

    public String getUserRecommend() {
        return userRecommend;
    }

    public void setIsWdApp(int isWdApp) {
        this.isWdApp = isWdApp;
    }

    public String getOldVersionName() {
        return oldVersionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public String getVersionFeatures() {
        return versionFeatures;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPopularRank(int popularRank) {
        this.popularRank = popularRank;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public void setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void setShowBuoy(int showBuoy) {
        this.showBuoy = showBuoy;
    }

    public void setMediaThumbPortrait(String mediaThumbPortrait) {
        this.mediaThumbPortrait = mediaThumbPortrait;
    }

    /**
     * Path set via setFilePath. It is null until set, since no JSON key feeds it.
     */
    public String getFilePath() {
        return filePath;
    }

    public float getFirstDiscount() {
        return firstDiscount;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setOpenServerTag(String openServerTag) {
        this.openServerTag = openServerTag;
    }

    public void setWarmUpCount(int warmUpCount) {
        this.warmUpCount = warmUpCount;
    }

    public String getGameFeatures() {
        return gameFeatures;
    }

    public String getGameFilingNumber() {
        return gameFilingNumber;
    }

    public void setOrgRecycleLabel(String orgRecycleLabel) {
        this.orgRecycleLabel = orgRecycleLabel;
    }

    public void setOriginDownloadUrl(String originDownloadUrl) {
        this.originDownloadUrl = originDownloadUrl;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public void setPlayUsers(String playUsers) {
        this.playUsers = playUsers;
    }

    public void setPlayusertotal(String playusertotal) {
        this.playusertotal = playusertotal;
    }

    public String getGiftNumStr() {
        return giftNumStr;
    }

    public GiftVipInfo getGiftVipInfo() {
        return giftVipInfo;
    }

    public int getGiveCoupon() {
        return giveCoupon;
    }

    public GameChatGroupInfo getGroupInfo() {
        return groupInfo;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setQuickenAppId(String quickenAppId) {
        this.quickenAppId = quickenAppId;
    }

    public void setQuickenDownloadUrl(String quickenDownloadUrl) {
        this.quickenDownloadUrl = quickenDownloadUrl;
    }

    public int getIsCpm() {
        return isCpm;
    }

    /**
     * Replaces the UUID generated when the object was created. A quicken copy still holds the
     * earlier key until this is called on it separately.
     */
    public void setAnimKey(String animKey) {
        this.animKey = animKey;
    }

    public void setRecommendDesc(String recommendDesc) {
        this.recommendDesc = recommendDesc;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns -1 when the server sent no open_local_repack key, because of the field initializer.
     * Per the field comment, 0 means disabled and 1 enabled, so callers can tell "absent" from
     * "disabled".
     */
    public int getIsOpenLocalRepack() {
        return isOpenLocalRepack;
    }

    public void setConnStatus(int connStatus) {
        this.connStatus = connStatus;
    }

    public int getIsOrgRecycle() {
        return isOrgRecycle;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getIsRebate() {
        return isRebate;
    }

    public void setRebateTag(List<String> rebateTag) {
        this.rebateTag = rebateTag;
    }

    public int getIsSupportCloudGame() {
        return isSupportCloudGame;
    }

    public void setDynamicOpening(int dynamicOpening) {
        this.dynamicOpening = dynamicOpening;
    }

    public int getIsSupportCoin() {
        return isSupportCoin;
    }

    public void setServerList(List<ServerInfo> serverList) {
        this.serverList = serverList;
    }

    public void setVersionFeatures(String versionFeatures) {
        this.versionFeatures = versionFeatures;
    }

    public String getAuthInfoStr() {
        return authInfoStr;
    }

    public int getIsSupportDianquan() {
        return isSupportDianquan;
    }

    public void setTagList(List<TagInfo> tagList) {
        this.tagList = tagList;
    }

    public int getIsSupportLianDian() {
        return isSupportLianDian;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getIsSupportSpeed() {
        return isSupportSpeed;
    }

    public int getConnStatus() {
        return connStatus;
    }

    public int getIsSupportWelfareCoin() {
        return isSupportWelfareCoin;
    }

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public int getIsSupportWuYou() {
        return isSupportWuYou;
    }

    public String getCouponIntro() {
        return couponIntro;
    }

    public int getIsWdApp() {
        return isWdApp;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setWuYouTips(String wuYouTips) {
        this.wuYouTips = wuYouTips;
    }

    public long getCouponMoney() {
        return couponMoney;
    }

    public String getCpNameStr() {
        return cpNameStr;
    }

    public void setFreeverTitle(String freeverTitle) {
        this.freeverTitle = freeverTitle;
    }

    public void setIsSupportLianDian(int isSupportLianDian) {
        this.isSupportLianDian = isSupportLianDian;
    }

    public void setIsSupportSpeed(int isSupportSpeed) {
        this.isSupportSpeed = isSupportSpeed;
    }

    public void setIsSupportWelfareCoin(int isSupportWelfareCoin) {
        this.isSupportWelfareCoin = isSupportWelfareCoin;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public float getDiscount() {
        return discount;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public int getDownloadNum() {
        return downloadNum;
    }

    public int getDownloadRank() {
        return downloadRank;
    }

    public List<DuJiaFuLiInfo> getDuJiaFuliInfoList() {
        return duJiaFuliInfoList;
    }

    public int getDynamicOpening() {
        return dynamicOpening;
    }

    public List<ExclusiveBenefitsInfo> getExclusiveBenefitsInfoList() {
        return exclusiveBenefitsInfoList;
    }

    public void setShowThumb(int showThumb) {
        this.showThumb = showThumb;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setNewServerOpenTime(String newServerOpenTime) {
        this.newServerOpenTime = newServerOpenTime;
    }

    public String getFreeverContent() {
        return freeverContent;
    }

    public String getFreeverTagStr() {
        return freeverTagStr;
    }

    public String getFreeverTitle() {
        return freeverTitle;
    }

    public void setOpenTimeStr(String openTimeStr) {
        this.openTimeStr = openTimeStr;
    }

    public void setOrgRecycleContent(String orgRecycleContent) {
        this.orgRecycleContent = orgRecycleContent;
    }

    public void setQuickenSize(long quickenSize) {
        this.quickenSize = quickenSize;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setGameActivityInfos(List<GameActivityInfo> gameActivityInfos) {
        this.gameActivityInfos = gameActivityInfos;
    }

    public void setGenreTagsList(List<TagInfo> genreTagsList) {
        this.genreTagsList = genreTagsList;
    }

    public void setDownloadNum(int downloadNum) {
        this.downloadNum = downloadNum;
    }

    public void setCouponIntro(String couponIntro) {
        this.couponIntro = couponIntro;
    }

    public void setCpNameStr(String cpNameStr) {
        this.cpNameStr = cpNameStr;
    }

    public void setGiveCoupon(int giveCoupon) {
        this.giveCoupon = giveCoupon;
    }

    public void setIsCpm(int isCpm) {
        this.isCpm = isCpm;
    }

    public void setIsHasTryTask(int isHasTryTask) {
        this.isHasTryTask = isHasTryTask;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setIsOpenLocalRepack(int isOpenLocalRepack) {
        this.isOpenLocalRepack = isOpenLocalRepack;
    }

    public void setIsOrgRecycle(int isOrgRecycle) {
        this.isOrgRecycle = isOrgRecycle;
    }

    public void setIsRebate(int isRebate) {
        this.isRebate = isRebate;
    }

    public void setIsSupportCloudGame(int isSupportCloudGame) {
        this.isSupportCloudGame = isSupportCloudGame;
    }

    public void setFreeverContent(String freeverContent) {
        this.freeverContent = freeverContent;
    }

    public void setFreeverTagStr(String freeverTagStr) {
        this.freeverTagStr = freeverTagStr;
    }

    public String getCpmClickUrl() {
        return cpmClickUrl;
    }

    public String getCpmDownloadUrl() {
        return cpmDownloadUrl;
    }

    public String getCpmInstallUrl() {
        return cpmInstallUrl;
    }

    public String getCpmShowUrl() {
        return cpmShowUrl;
    }

    public void setIsSupportWuYou(int isSupportWuYou) {
        this.isSupportWuYou = isSupportWuYou;
    }

    public void setGiftNumStr(String giftNumStr) {
        this.giftNumStr = giftNumStr;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Decodes a JSON array into an ArrayList of AppInfo. On an exception it prints the trace and
     * returns a new empty list. Gson returns null, not an exception, for null or empty input, so
     * the result can still be null.
     */
    public static List<AppInfo> parseAppInfoList(String json) {
        try {
            // The anonymous TypeToken subclass keeps the generic element type at runtime. Without
            // it Gson would decode each element as a map instead of an AppInfo.
            Type type = new TypeToken<ArrayList<AppInfo>>() {}.getType();
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<AppInfo>();
        }
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public void setAppActivityTotal(int appActivityTotal) {
        this.appActivityTotal = appActivityTotal;
    }

    public void setExclusiveBenefitsInfoList(List<ExclusiveBenefitsInfo> exclusiveBenefitsInfoList) {
        this.exclusiveBenefitsInfoList = exclusiveBenefitsInfoList;
    }

    public String getAnimKey() {
        return animKey;
    }

    public int getAppActivityTotal() {
        return appActivityTotal;
    }

    public void setGiftInfos(List<GiftInfo> giftInfos) {
        this.giftInfos = giftInfos;
    }

    public void setDownloadRank(int downloadRank) {
        this.downloadRank = downloadRank;
    }

    public AppRankInfo getAppRankInfo() {
        return appRankInfo;
    }

    public void setCpmClickUrl(String cpmClickUrl) {
        this.cpmClickUrl = cpmClickUrl;
    }

    public void setCpmDownloadUrl(String cpmDownloadUrl) {
        this.cpmDownloadUrl = cpmDownloadUrl;
    }

    public void setCpmInstallUrl(String cpmInstallUrl) {
        this.cpmInstallUrl = cpmInstallUrl;
    }

    public void setCpmShowUrl(String cpmShowUrl) {
        this.cpmShowUrl = cpmShowUrl;
    }

    public void setCouponList(List<CouponInfo> couponList) {
        this.couponList = couponList;
    }

    public void setDuJiaFuliInfoList(List<DuJiaFuLiInfo> duJiaFuliInfoList) {
        this.duJiaFuliInfoList = duJiaFuliInfoList;
    }

    public int getAdtime() {
        return adtime;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public List<AccountRoleInfo> getAccountRoleInfoList() {
        return accountRoleInfoList;
    }

    public void setFirstDiscount(float firstDiscount) {
        this.firstDiscount = firstDiscount;
    }

    public void setAdtime(int adtime) {
        this.adtime = adtime;
    }

    public void setMargeName(String margeName) {
        this.margeName = margeName;
    }

    public void setRebateUserNum(int rebateUserNum) {
        this.rebateUserNum = rebateUserNum;
    }

    /**
     * createQuickenAppInfo sets this on the copy to point at its source. Setting it by hand
     * replaces that link, and whatever it points to is parcelled as a nested AppInfo.
     */
    public void setOtherAppInfo(AppInfo otherAppInfo) {
        this.otherAppInfo = otherAppInfo;
    }

    public void setGameRebateInfo(GameRebateInfo gameRebateInfo) {
        this.gameRebateInfo = gameRebateInfo;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setCouponInfo(CouponInfo couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setAccountRoleInfoList(List<AccountRoleInfo> accountRoleInfoList) {
        this.accountRoleInfoList = accountRoleInfoList;
    }

    public void setScoreInfo(ScoreInfo scoreInfo) {
        this.scoreInfo = scoreInfo;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setDanmuConfig(DanmuConfig danmuConfig) {
        this.danmuConfig = danmuConfig;
    }

    public void setCouponMoney(long couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setGiftVipInfo(GiftVipInfo giftVipInfo) {
        this.giftVipInfo = giftVipInfo;
    }

    public void setAppRankInfo(AppRankInfo appRankInfo) {
        this.appRankInfo = appRankInfo;
    }

    public void setGroupInfo(GameChatGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setRealPlayVideoInfo(RealPlayVideoInfo realPlayVideoInfo) {
        this.realPlayVideoInfo = realPlayVideoInfo;
    }

    /**
     * Refills an existing instance from a Parcel in exactly the sequence writeToParcel used. It
     * repeats the Parcel constructor read for read, so a change to the sequence must be made here
     * and in the constructor.
     */
    public void readFromParcel(Parcel source) {
        // Reads the nested AppInfo first, matching the first write. AppInfo's class loader lets
        // Parcel find this class through its CREATOR, and a null marker yields null.
        this.otherAppInfo = source.readParcelable(AppInfo.class.getClassLoader());
        this.appId = source.readString();
        this.platform = source.readInt();
        this.appType = source.readInt();
        this.icon = source.readString();
        this.appName = source.readString();
        this.className = source.readString();
        this.margeName = source.readString();
        this.traitClassName = source.readString();
        this.packageName = source.readString();
        this.downloadUrl = source.readString();
        this.size = source.readLong();
        this.fileHash = source.readString();
        this.versionCode = source.readInt();
        this.versionName = source.readString();
        this.oldVersionName = source.readString();
        // createTypedArrayList builds each element through TagInfo.CREATOR. It returns null when
        // the writer recorded a null list.
        this.tagList = source.createTypedArrayList(TagInfo.CREATOR);
        this.tagsList = source.createTypedArrayList(TagInfo.CREATOR);
        this.welTag = source.readString();
        this.welColor = source.readString();
        this.rebateTag = source.createStringArrayList();
        this.simpleIntro = source.readString();
        this.introduce = source.readString();
        this.gameRebateInfo = source.readParcelable(GameRebateInfo.class.getClassLoader());
        this.simpleCouponIntro = source.readString();
        this.summary = source.readString();
        this.couponIntro = source.readString();
        this.downloadNum = source.readInt();
        this.updateContent = source.readString();
        this.openTime = source.readLong();
        this.updateTime = source.readLong();
        this.actType = source.readInt();
        this.serverList = source.createTypedArrayList(ServerInfo.CREATOR);
        this.simpleVipInfos = source.createTypedArrayList(SimpleVipInfo.CREATOR);
        this.rebateUserNum = source.readInt();
        this.totalUserNum = source.readInt();
        this.serverClass = source.readInt();
        this.typeId = source.readInt();
        this.isWdApp = source.readInt();
        this.qq = source.readString();
        this.qqChatUrl = source.readString();
        this.qqTip = source.readString();
        this.screenshotInfos = source.createTypedArrayList(ImageInfo.CREATOR);
        this.shareInfo = source.readParcelable(ShareInfo.class.getClassLoader());
        this.giftInfos = source.createTypedArrayList(GiftInfo.CREATOR);
        this.gameActivityInfos = source.createTypedArrayList(GameActivityInfo.CREATOR);
        this.warmUpState = source.readInt();
        this.warmUpCount = source.readInt();
        this.mediaSource = source.readString();
        this.mediaHeight = source.readString();
        this.mediaWidth = source.readString();
        this.mediaThumbLandscape = source.readString();
        this.mediaThumbPortrait = source.readString();
        this.couponInfo = source.readParcelable(CouponInfo.class.getClassLoader());
        this.couponList = source.createTypedArrayList(CouponInfo.CREATOR);
        this.isRebate = source.readInt();
        this.isSupportCoupon = source.readInt();
        this.filePath = source.readString();
        this.virtualProgress = source.readInt();
        // Overwrites the current animKey with the sender's value, so the refilled object matches
        // the original's key.
        this.animKey = source.readString();
        this.state = source.readInt();
        this.warmUpTime = source.readString();
        this.showThumb = source.readInt();
        this.giveCoupon = source.readInt();
        this.h5Url = source.readString();
        this.quickenDownloadUrl = source.readString();
        this.quickenSize = source.readLong();
        this.quickenAppId = source.readString();
        this.quickenFileHash = source.readString();
        this.accountRoleInfoList = source.createTypedArrayList(AccountRoleInfo.CREATOR);
        this.scoreInfo = source.readParcelable(ScoreInfo.class.getClassLoader());
        this.discountDesc = source.readString();
        this.discount = source.readFloat();
        this.firstDiscount = source.readFloat();
        this.videoLiveSource = source.readString();
        this.videoLiveDesc = source.readString();
        this.videoLiveIcon = source.readString();
        this.dynamicOpening = source.readInt();
        this.isHasTryTask = source.readInt();
        this.recommendDesc = source.readString();
        this.userRecommend = source.readString();
        this.gameFeatures = source.readString();
        this.openServerTag = source.readString();
        this.likeNum = source.readInt();
        this.commentNum = source.readInt();
        this.isLike = source.readInt();
        this.preheatingText = source.readString();
        this.danmuConfig = source.readParcelable(DanmuConfig.class.getClassLoader());
        this.versionFeatures = source.readString();
        this.gameSuffixLabel = source.readString();
        this.gameTitle = source.readString();
        this.isOrgRecycle = source.readInt();
        this.orgRecycleIcon = source.readString();
        this.orgRecycleLabel = source.readString();
        this.orgRecycleContent = source.readString();
        this.isSupportDianquan = source.readInt();
        this.isSupportWelfareCoin = source.readInt();
        this.isSupportCoin = source.readInt();
        this.popularRank = source.readInt();
        this.downloadRank = source.readInt();
        this.couponMoney = source.readLong();
        this.cpNameStr = source.readString();
        this.authInfoStr = source.readString();
        this.privacyStr = source.readString();
        this.giftNumStr = source.readString();
        this.showBuoy = source.readInt();
        this.playobj = source.readParcelable(PlayObj.class.getClassLoader());
        this.screenOrientation = source.readInt();
        this.giftVipInfo = source.readParcelable(GiftVipInfo.class.getClassLoader());
        this.appRankInfo = source.readParcelable(AppRankInfo.class.getClassLoader());
        this.openTimeStr = source.readString();
        this.onlineTime = source.readString();
        this.groupInfo = source.readParcelable(GameChatGroupInfo.class.getClassLoader());
        this.gameFilingNumber = source.readString();
        this.realPlayVideoInfo = source.readParcelable(RealPlayVideoInfo.class.getClassLoader());
        this.isSupportWuYou = source.readInt();
        this.wuYouTips = source.readString();
        this.connStatus = source.readInt();
        this.freeverTagStr = source.readString();
        this.freeverTitle = source.readString();
        this.freeverContent = source.readString();
        this.originDownloadUrl = source.readString();
        this.genreTagsList = source.createTypedArrayList(TagInfo.CREATOR);
        this.exclusiveBenefitsInfoList = source.createTypedArrayList(ExclusiveBenefitsInfo.CREATOR);
        this.playusertotal = source.readString();
        this.appActivityTotal = source.readInt();
        this.duJiaFuliInfoList = source.createTypedArrayList(DuJiaFuLiInfo.CREATOR);
        this.isSupportCloudGame = source.readInt();
        this.isSupportSpeed = source.readInt();
        this.isSupportLianDian = source.readInt();
        this.newServerOpenTime = source.readString();
        this.adtime = source.readInt();
        // Takes whatever int was written, including -1, replacing the value this instance held
        // before.
        this.isOpenLocalRepack = source.readInt();
        this.isCpm = source.readInt();
        this.cpmShowUrl = source.readString();
        this.cpmClickUrl = source.readString();
        this.cpmDownloadUrl = source.readString();
        this.cpmInstallUrl = source.readString();
        // Final read, matching the final write of playUsers. Reading past this point would consume
        // bytes written by whatever follows in the Parcel.
        this.playUsers = source.readString();
    }

    /**
     * Called by CREATOR.createFromParcel. Field initializers run before the body, so animKey first
     * gets a fresh UUID and isOpenLocalRepack -1, and then every read below overwrites them with
     * the parcelled values.
     */
    public AppInfo(Parcel in) {
        // Restores the nested AppInfo first, which recursively runs this constructor for the
        // nested object before the outer fields are read.
        this.otherAppInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.appId = in.readString();
        this.platform = in.readInt();
        this.appType = in.readInt();
        this.icon = in.readString();
        this.appName = in.readString();
        this.className = in.readString();
        this.margeName = in.readString();
        this.traitClassName = in.readString();
        this.packageName = in.readString();
        this.downloadUrl = in.readString();
        this.size = in.readLong();
        this.fileHash = in.readString();
        this.versionCode = in.readInt();
        this.versionName = in.readString();
        this.oldVersionName = in.readString();
        this.tagList = in.createTypedArrayList(TagInfo.CREATOR);
        this.tagsList = in.createTypedArrayList(TagInfo.CREATOR);
        this.welTag = in.readString();
        this.welColor = in.readString();
        this.rebateTag = in.createStringArrayList();
        this.simpleIntro = in.readString();
        this.introduce = in.readString();
        this.gameRebateInfo = in.readParcelable(GameRebateInfo.class.getClassLoader());
        this.simpleCouponIntro = in.readString();
        this.summary = in.readString();
        this.couponIntro = in.readString();
        this.downloadNum = in.readInt();
        this.updateContent = in.readString();
        this.openTime = in.readLong();
        this.updateTime = in.readLong();
        this.actType = in.readInt();
        this.serverList = in.createTypedArrayList(ServerInfo.CREATOR);
        this.simpleVipInfos = in.createTypedArrayList(SimpleVipInfo.CREATOR);
        this.rebateUserNum = in.readInt();
        this.totalUserNum = in.readInt();
        this.serverClass = in.readInt();
        this.typeId = in.readInt();
        this.isWdApp = in.readInt();
        this.qq = in.readString();
        this.qqChatUrl = in.readString();
        this.qqTip = in.readString();
        this.screenshotInfos = in.createTypedArrayList(ImageInfo.CREATOR);
        this.shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        this.giftInfos = in.createTypedArrayList(GiftInfo.CREATOR);
        this.gameActivityInfos = in.createTypedArrayList(GameActivityInfo.CREATOR);
        this.warmUpState = in.readInt();
        this.warmUpCount = in.readInt();
        this.mediaSource = in.readString();
        this.mediaHeight = in.readString();
        this.mediaWidth = in.readString();
        this.mediaThumbLandscape = in.readString();
        this.mediaThumbPortrait = in.readString();
        this.couponInfo = in.readParcelable(CouponInfo.class.getClassLoader());
        this.couponList = in.createTypedArrayList(CouponInfo.CREATOR);
        this.isRebate = in.readInt();
        this.isSupportCoupon = in.readInt();
        this.filePath = in.readString();
        this.virtualProgress = in.readInt();
        // Replaces the UUID the initializer just created with the sender's key, keeping the
        // object's identity stable across the round trip.
        this.animKey = in.readString();
        this.state = in.readInt();
        this.warmUpTime = in.readString();
        this.showThumb = in.readInt();
        this.giveCoupon = in.readInt();
        this.h5Url = in.readString();
        this.quickenDownloadUrl = in.readString();
        this.quickenSize = in.readLong();
        this.quickenAppId = in.readString();
        this.quickenFileHash = in.readString();
        this.accountRoleInfoList = in.createTypedArrayList(AccountRoleInfo.CREATOR);
        this.scoreInfo = in.readParcelable(ScoreInfo.class.getClassLoader());
        this.discountDesc = in.readString();
        this.discount = in.readFloat();
        this.firstDiscount = in.readFloat();
        this.videoLiveSource = in.readString();
        this.videoLiveDesc = in.readString();
        this.videoLiveIcon = in.readString();
        this.dynamicOpening = in.readInt();
        this.isHasTryTask = in.readInt();
        this.recommendDesc = in.readString();
        this.userRecommend = in.readString();
        this.gameFeatures = in.readString();
        this.openServerTag = in.readString();
        this.likeNum = in.readInt();
        this.commentNum = in.readInt();
        this.isLike = in.readInt();
        this.preheatingText = in.readString();
        this.danmuConfig = in.readParcelable(DanmuConfig.class.getClassLoader());
        this.versionFeatures = in.readString();
        this.gameSuffixLabel = in.readString();
        this.gameTitle = in.readString();
        this.isOrgRecycle = in.readInt();
        this.orgRecycleIcon = in.readString();
        this.orgRecycleLabel = in.readString();
        this.orgRecycleContent = in.readString();
        this.isSupportDianquan = in.readInt();
        this.isSupportWelfareCoin = in.readInt();
        this.isSupportCoin = in.readInt();
        this.popularRank = in.readInt();
        this.downloadRank = in.readInt();
        this.couponMoney = in.readLong();
        this.cpNameStr = in.readString();
        this.authInfoStr = in.readString();
        this.privacyStr = in.readString();
        this.giftNumStr = in.readString();
        this.showBuoy = in.readInt();
        this.playobj = in.readParcelable(PlayObj.class.getClassLoader());
        this.screenOrientation = in.readInt();
        this.giftVipInfo = in.readParcelable(GiftVipInfo.class.getClassLoader());
        this.appRankInfo = in.readParcelable(AppRankInfo.class.getClassLoader());
        this.openTimeStr = in.readString();
        this.onlineTime = in.readString();
        this.groupInfo = in.readParcelable(GameChatGroupInfo.class.getClassLoader());
        this.gameFilingNumber = in.readString();
        this.realPlayVideoInfo = in.readParcelable(RealPlayVideoInfo.class.getClassLoader());
        this.isSupportWuYou = in.readInt();
        this.wuYouTips = in.readString();
        this.connStatus = in.readInt();
        this.freeverTagStr = in.readString();
        this.freeverTitle = in.readString();
        this.freeverContent = in.readString();
        this.originDownloadUrl = in.readString();
        this.genreTagsList = in.createTypedArrayList(TagInfo.CREATOR);
        this.exclusiveBenefitsInfoList = in.createTypedArrayList(ExclusiveBenefitsInfo.CREATOR);
        this.playusertotal = in.readString();
        this.appActivityTotal = in.readInt();
        this.duJiaFuliInfoList = in.createTypedArrayList(DuJiaFuLiInfo.CREATOR);
        this.isSupportCloudGame = in.readInt();
        this.isSupportSpeed = in.readInt();
        this.isSupportLianDian = in.readInt();
        this.newServerOpenTime = in.readString();
        this.adtime = in.readInt();
        // Overwrites the -1 initializer with the parcelled value, which is itself -1 when the
        // sender never received the key.
        this.isOpenLocalRepack = in.readInt();
        this.isCpm = in.readInt();
        this.cpmShowUrl = in.readString();
        this.cpmClickUrl = in.readString();
        this.cpmDownloadUrl = in.readString();
        this.cpmInstallUrl = in.readString();
        this.playUsers = in.readString();
    }

    /**
     * Returns 0 because no written field holds a file descriptor; all values are primitives,
     * strings, lists and nested Parcelables.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this creator to rebuild AppInfo objects, both for top-level reads and for the
     * nested otherAppInfo read through readParcelable.
     */
    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the values in writeToParcel's
            // sequence.
            return new AppInfo(source);
        }

        @Override
        public AppInfo[] newArray(int size) {
            // Returns an array of nulls of the requested length. Parcel fills it when reading an
            // array of AppInfo.
            return new AppInfo[size];
        }
    };
}
