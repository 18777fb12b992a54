/*
 * Maps Android resources used by the SDK onto named int constants, grouped into nested classes by
 * resource kind: layouts, view ids, drawables, colours, styles and strings. Other classes take
 * resources through these groups rather than through R; ChannelUtils.getChannelId reads
 * StringResources.sdk_channel_id, and VipLevelUtil.getLevelIcon picks one of
 * DrawableResources.vip_level_1 to vip_level_3. Each field copies the matching R value. The class
 * holds no other state and needs no call order.
 */
package com.brivivia.sdk.common.utils;

import com.brivivia.sdk.R;

/**
 * The one place that reads R: every resource the SDK uses, by kind.
 */
public final class ResourceIds {

    /**
     * Private so the outer class serves only as a namespace for the nested groups and is never
     * instantiated.
     */
    private ResourceIds() {
    }

    /** Layouts; camelCase names map to lowercase files. */
    public static final class LayoutResources {
        /**
         * The field name differs from the resource here: actionDialog holds
         * R.layout.action_dialog, so the file to edit is action_dialog.xml. Layout file names must
         * be lowercase, which is why messageDialog and privacyDialogContent further down also
         * point at underscore names.
         */
        public static final int actionDialog = R.layout.action_dialog;
        /**
         * The other layout fields repeat the resource name exactly. Renaming or deleting a layout
         * file removes its R reference, so the matching line here stops compiling and shows where
         * a change is needed.
         */
        public static final int activity_charge_side = R.layout.activity_charge_side;
        public static final int activity_charge_ticket_side = R.layout.activity_charge_ticket_side;
        public static final int activity_choose_sub_account = R.layout.activity_choose_sub_account;
        public static final int activity_side_title = R.layout.activity_side_title;
        public static final int dialog_confirm = R.layout.dialog_confirm;
        public static final int dialog_debug_info = R.layout.dialog_debug_info;
        public static final int dialog_notice = R.layout.dialog_notice;
        public static final int dialog_pay_order = R.layout.dialog_pay_order;
        public static final int dialog_plan_edit = R.layout.dialog_plan_edit;
        public static final int dialog_promo = R.layout.dialog_promo;
        public static final int dialog_service_contact = R.layout.dialog_service_contact;
        public static final int dialog_styled_window = R.layout.dialog_styled_window;
        public static final int dialog_sub_account_action = R.layout.dialog_sub_account_action;
        public static final int dialog_sub_account_delete = R.layout.dialog_sub_account_delete;
        public static final int dialog_sub_account_rename = R.layout.dialog_sub_account_rename;
        public static final int dialog_vip_service = R.layout.dialog_vip_service;
        public static final int item_gift = R.layout.item_gift;
        public static final int item_msg_app = R.layout.item_msg_app;
        public static final int item_msg_button = R.layout.item_msg_button;
        public static final int item_point = R.layout.item_point;
        public static final int item_sub_account = R.layout.item_sub_account;
        public static final int item_vip_option = R.layout.item_vip_option;
        public static final int item_vip_privilege = R.layout.item_vip_privilege;
        public static final int messageDialog = R.layout.message_dialog;
        public static final int privacyDialogContent = R.layout.privacy_dialog_content;
    }

    /** View ids. */
    public static final class IdResources {
        /**
         * View ids are shared across layouts, so one constant such as btn_confirm works in any
         * inflated layout that has a view with that id. findViewById on a layout without that view
         * returns null.
         */
        public static final int btn_add_pay_method = R.id.btn_add_pay_method;
        public static final int btn_confirm = R.id.btn_confirm;
        public static final int btn_gift_action = R.id.btn_gift_action;
        public static final int btn_pay = R.id.btn_pay;
        public static final int btn_phone = R.id.btn_phone;
        public static final int btn_qq = R.id.btn_qq;
        public static final int btn_send_code = R.id.btn_send_code;
        public static final int btn_sub_account_cancel = R.id.btn_sub_account_cancel;
        public static final int btn_sub_account_delete = R.id.btn_sub_account_delete;
        public static final int btn_sub_account_login = R.id.btn_sub_account_login;
        public static final int btn_sub_account_rename = R.id.btn_sub_account_rename;
        public static final int btn_submit = R.id.btn_submit;
        public static final int btn_vip_copy_wechat = R.id.btn_vip_copy_wechat;
        public static final int btn_vip_open_qq = R.id.btn_vip_open_qq;
        /**
         * Ids come from android:id attributes, not from file names, so camelCase spellings such as
         * buttonDivider, contentLayout and primaryButton are valid and stay as written in R.
         */
        public static final int buttonDivider = R.id.buttonDivider;
        public static final int buttonLayout = R.id.buttonLayout;
        public static final int contentLayout = R.id.contentLayout;
        public static final int et_custom_amount = R.id.et_custom_amount;
        public static final int et_cycle_count = R.id.et_cycle_count;
        public static final int et_cycle_interval = R.id.et_cycle_interval;
        public static final int et_password = R.id.et_password;
        public static final int et_plan_name = R.id.et_plan_name;
        public static final int et_sms_code = R.id.et_sms_code;
        public static final int et_sub_account_name = R.id.et_sub_account_name;
        public static final int iv_app_icon = R.id.iv_app_icon;
        public static final int iv_douyin_check = R.id.iv_douyin_check;
        public static final int iv_douyin_icon = R.id.iv_douyin_icon;
        public static final int iv_douyin_pay_check = R.id.iv_douyin_pay_check;
        public static final int iv_douyin_pay_icon = R.id.iv_douyin_pay_icon;
        public static final int iv_gift_icon = R.id.iv_gift_icon;
        public static final int iv_password_visibility = R.id.iv_password_visibility;
        public static final int iv_promo_banner = R.id.iv_promo_banner;
        public static final int iv_promo_close = R.id.iv_promo_close;
        public static final int iv_sub_account_arrow = R.id.iv_sub_account_arrow;
        public static final int iv_title_action = R.id.iv_title_action;
        public static final int iv_title_back = R.id.iv_title_back;
        public static final int iv_title_close = R.id.iv_title_close;
        public static final int iv_vip_avatar = R.id.iv_vip_avatar;
        public static final int iv_vip_icon = R.id.iv_vip_icon;
        public static final int iv_vip_option_badge = R.id.iv_vip_option_badge;
        public static final int iv_vip_option_level = R.id.iv_vip_option_level;
        public static final int iv_vip_option_vip_tag = R.id.iv_vip_option_vip_tag;
        public static final int iv_vip_privilege_icon = R.id.iv_vip_privilege_icon;
        public static final int layout_alipay = R.id.layout_alipay;
        /**
         * Amount tiles come in pairs: each layout_amount_N here has a tv_amount_N further down for
         * the same N, for the ten values 10, 30, 50, 100, 500, 1000, 2000, 3000, 5000 and 10000.
         * Entries are sorted by name, not by number, so layout_amount_100 comes before
         * layout_amount_2000 and layout_amount_30 comes after it.
         */
        public static final int layout_amount_10 = R.id.layout_amount_10;
        public static final int layout_amount_100 = R.id.layout_amount_100;
        public static final int layout_amount_1000 = R.id.layout_amount_1000;
        public static final int layout_amount_10000 = R.id.layout_amount_10000;
        public static final int layout_amount_2000 = R.id.layout_amount_2000;
        public static final int layout_amount_30 = R.id.layout_amount_30;
        public static final int layout_amount_3000 = R.id.layout_amount_3000;
        public static final int layout_amount_50 = R.id.layout_amount_50;
        public static final int layout_amount_500 = R.id.layout_amount_500;
        public static final int layout_amount_5000 = R.id.layout_amount_5000;
        public static final int layout_clicker = R.id.layout_clicker;
        public static final int layout_content = R.id.layout_content;
        public static final int layout_custom_amount = R.id.layout_custom_amount;
        public static final int layout_debug_content = R.id.layout_debug_content;
        public static final int layout_douyin_pay = R.id.layout_douyin_pay;
        public static final int layout_gift_code = R.id.layout_gift_code;
        public static final int layout_gift_remain = R.id.layout_gift_remain;
        public static final int layout_password = R.id.layout_password;
        public static final int layout_pay_buttons = R.id.layout_pay_buttons;
        public static final int layout_pay_panel = R.id.layout_pay_panel;
        public static final int layout_phone = R.id.layout_phone;
        public static final int layout_promo_fade = R.id.layout_promo_fade;
        public static final int layout_promo_slide = R.id.layout_promo_slide;
        public static final int layout_qq = R.id.layout_qq;
        public static final int layout_root = R.id.layout_root;
        public static final int layout_service_content = R.id.layout_service_content;
        public static final int layout_side_content = R.id.layout_side_content;
        public static final int layout_sms = R.id.layout_sms;
        public static final int layout_sub_account_enter = R.id.layout_sub_account_enter;
        public static final int layout_sub_account_info = R.id.layout_sub_account_info;
        public static final int layout_vip_qq = R.id.layout_vip_qq;
        public static final int layout_vip_wechat = R.id.layout_vip_wechat;
        public static final int layout_wechat_pay = R.id.layout_wechat_pay;
        public static final int primaryButton = R.id.primaryButton;
        public static final int privacyAgreementText = R.id.privacyAgreementText;
        public static final int privacyIcpText = R.id.privacyIcpText;
        public static final int privacySummaryText = R.id.privacySummaryText;
        public static final int recycler_points = R.id.recycler_points;
        public static final int recycler_sub_accounts = R.id.recycler_sub_accounts;
        public static final int rootLayout = R.id.rootLayout;
        public static final int secondaryButton = R.id.secondaryButton;
        public static final int titleLayout = R.id.titleLayout;
        public static final int titleText = R.id.titleText;
        public static final int tv_account = R.id.tv_account;
        /**
         * These are the text counterparts of the layout_amount_N tiles. Adding an amount tile
         * takes one id in each of the two runs.
         */
        public static final int tv_amount_10 = R.id.tv_amount_10;
        public static final int tv_amount_100 = R.id.tv_amount_100;
        public static final int tv_amount_1000 = R.id.tv_amount_1000;
        public static final int tv_amount_10000 = R.id.tv_amount_10000;
        public static final int tv_amount_2000 = R.id.tv_amount_2000;
        public static final int tv_amount_30 = R.id.tv_amount_30;
        public static final int tv_amount_3000 = R.id.tv_amount_3000;
        public static final int tv_amount_50 = R.id.tv_amount_50;
        public static final int tv_amount_500 = R.id.tv_amount_500;
        public static final int tv_amount_5000 = R.id.tv_amount_5000;
        public static final int tv_app_name = R.id.tv_app_name;
        public static final int tv_app_subtitle = R.id.tv_app_subtitle;
        public static final int tv_balance = R.id.tv_balance;
        public static final int tv_balance_label = R.id.tv_balance_label;
        public static final int tv_charge_tips = R.id.tv_charge_tips;
        public static final int tv_close = R.id.tv_close;
        public static final int tv_coin_unit = R.id.tv_coin_unit;
        public static final int tv_confirm_message = R.id.tv_confirm_message;
        public static final int tv_debug_account_type = R.id.tv_debug_account_type;
        public static final int tv_debug_channel = R.id.tv_debug_channel;
        public static final int tv_debug_cloud_status = R.id.tv_debug_cloud_status;
        public static final int tv_debug_device_info = R.id.tv_debug_device_info;
        public static final int tv_debug_login_mode = R.id.tv_debug_login_mode;
        public static final int tv_debug_service_status = R.id.tv_debug_service_status;
        public static final int tv_debug_status = R.id.tv_debug_status;
        public static final int tv_debug_user_id = R.id.tv_debug_user_id;
        public static final int tv_debug_user_name = R.id.tv_debug_user_name;
        public static final int tv_debug_version_code = R.id.tv_debug_version_code;
        public static final int tv_debug_version_name = R.id.tv_debug_version_name;
        public static final int tv_douyin_name = R.id.tv_douyin_name;
        public static final int tv_douyin_pay_name = R.id.tv_douyin_pay_name;
        public static final int tv_douyin_pay_tips = R.id.tv_douyin_pay_tips;
        public static final int tv_douyin_tips = R.id.tv_douyin_tips;
        public static final int tv_exchange_rate = R.id.tv_exchange_rate;
        public static final int tv_gift_code = R.id.tv_gift_code;
        public static final int tv_gift_content = R.id.tv_gift_content;
        public static final int tv_gift_name = R.id.tv_gift_name;
        public static final int tv_gift_remain = R.id.tv_gift_remain;
        public static final int tv_message = R.id.tv_message;
        public static final int tv_msg_button = R.id.tv_msg_button;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_name_count = R.id.tv_name_count;
        public static final int tv_notice_content = R.id.tv_notice_content;
        public static final int tv_pay_order_id = R.id.tv_pay_order_id;
        public static final int tv_phone = R.id.tv_phone;
        public static final int tv_point_index = R.id.tv_point_index;
        public static final int tv_point_info = R.id.tv_point_info;
        public static final int tv_qq = R.id.tv_qq;
        public static final int tv_rate = R.id.tv_rate;
        public static final int tv_save = R.id.tv_save;
        public static final int tv_sub_account_detail = R.id.tv_sub_account_detail;
        public static final int tv_sub_account_index = R.id.tv_sub_account_index;
        public static final int tv_sub_account_name = R.id.tv_sub_account_name;
        public static final int tv_sub_account_status = R.id.tv_sub_account_status;
        public static final int tv_sub_account_tag = R.id.tv_sub_account_tag;
        public static final int tv_switch_password = R.id.tv_switch_password;
        public static final int tv_switch_sms = R.id.tv_switch_sms;
        public static final int tv_tips = R.id.tv_tips;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_unit = R.id.tv_unit;
        public static final int tv_user_name = R.id.tv_user_name;
        public static final int tv_vip_option_duration = R.id.tv_vip_option_duration;
        public static final int tv_vip_option_original_price = R.id.tv_vip_option_original_price;
        public static final int tv_vip_option_price = R.id.tv_vip_option_price;
        public static final int tv_vip_option_title = R.id.tv_vip_option_title;
        public static final int tv_vip_privilege_desc = R.id.tv_vip_privilege_desc;
        public static final int tv_vip_privilege_title = R.id.tv_vip_privilege_title;
        public static final int tv_vip_qq = R.id.tv_vip_qq;
        public static final int tv_vip_tip = R.id.tv_vip_tip;
        public static final int tv_vip_title = R.id.tv_vip_title;
        public static final int tv_vip_wechat = R.id.tv_vip_wechat;
        public static final int view_divider = R.id.view_divider;
        public static final int view_gift_divider = R.id.view_gift_divider;
        public static final int view_sub_account_divider = R.id.view_sub_account_divider;
        public static final int view_sub_account_outside = R.id.view_sub_account_outside;
    }

    /** Drawables; camelCase names map to lowercase files. */
    public static final class DrawableResources {
        /**
         * Drawable ids in this group can go to ImageView.setImageResource, for example as the
         * placeholderResId or errorResId of ImageLoader.loadImage. That method shows the
         * placeholder at once and replaces it with the bitmap, or with the error drawable, when
         * the download ends.
         */
        public static final int app_icon_default = R.drawable.app_icon_default;
        public static final int bg_amount_normal = R.drawable.bg_amount_normal;
        public static final int bg_amount_selected = R.drawable.bg_amount_selected;
        public static final int bg_msg_button = R.drawable.bg_msg_button;
        public static final int bg_msg_button_last = R.drawable.bg_msg_button_last;
        public static final int ic_alipay = R.drawable.ic_alipay;
        public static final int ic_alipay_disabled = R.drawable.ic_alipay_disabled;
        public static final int ic_douyin_pay = R.drawable.ic_douyin_pay;
        public static final int ic_password_hidden = R.drawable.ic_password_hidden;
        public static final int ic_password_visible = R.drawable.ic_password_visible;
        public static final int ic_wechat_pay = R.drawable.ic_wechat_pay;
        public static final int ic_wechat_pay_disabled = R.drawable.ic_wechat_pay_disabled;
        /**
         * This camelCase field maps to message_dialog_background. singleButtonBackground and
         * titleBackground below likewise map to single_button_background and title_background.
         */
        public static final int messageDialogBackground = R.drawable.message_dialog_background;
        /**
         * loadImage sets a placeholder drawable before the url is checked, so an empty url shows
         * it only briefly before errorResId replaces it.
         */
        public static final int promo_banner_placeholder = R.drawable.promo_banner_placeholder;
        public static final int singleButtonBackground = R.drawable.single_button_background;
        public static final int sub_account_action_bg = R.drawable.sub_account_action_bg;
        public static final int titleBackground = R.drawable.title_background;
        public static final int vip_avatar_placeholder = R.drawable.vip_avatar_placeholder;
        public static final int vip_icon_active = R.drawable.vip_icon_active;
        public static final int vip_icon_normal = R.drawable.vip_icon_normal;
        /**
         * VipLevelUtil.getLevelIcon clamps any level into 1..3 and returns one of these three. For
         * example, level 0 gives vip_level_1 and level 7 gives vip_level_3, so a new vip_level_4
         * drawable would show only after that clamp's upper bound is raised.
         */
        public static final int vip_level_1 = R.drawable.vip_level_1;
        public static final int vip_level_2 = R.drawable.vip_level_2;
        public static final int vip_level_3 = R.drawable.vip_level_3;
        public static final int vip_privilege_icon_default = R.drawable.vip_privilege_icon_default;
    }

    /** Colours, read with Resources.getColor. */
    public static final class ColorResources {
        /**
         * These are resource ids, not ARGB values. Passing gift_remain_available straight to
         * TextView.setTextColor would treat the id number itself as a colour, so it has to be
         * resolved first.
         */
        public static final int gift_remain_available = R.color.gift_remain_available;
        public static final int gift_remain_empty = R.color.gift_remain_empty;
        public static final int sub_account_enter_game = R.color.sub_account_enter_game;
        public static final int sub_account_status_normal = R.color.sub_account_status_normal;
        public static final int sub_account_status_selling = R.color.sub_account_status_selling;
        public static final int text_disabled = R.color.text_disabled;
        public static final int text_pay_disabled = R.color.text_pay_disabled;
        public static final int text_pay_enabled = R.color.text_pay_enabled;
        public static final int text_primary = R.color.text_primary;
        public static final int themeColor = R.color.themeColor;
    }

    /** Dialog themes. */
    public static final class StyleResources {
        /**
         * Style ids go where Android expects a theme resource, such as the theme argument of the
         * Dialog(Context, int) constructor.
         */
        public static final int dialog_style = R.style.dialog_style;
        public static final int dialogTheme = R.style.dialogTheme;
        public static final int translucent_dialog = R.style.translucent_dialog;
    }

    /** Strings. */
    public static final class StringResources {
        /**
         * String ids resolve through Context.getString, so the text returned follows the active
         * configuration, such as the device locale.
         */
        public static final int charge_ticket_tips = R.string.charge_ticket_tips;
        public static final int charge_tips_default = R.string.charge_tips_default;
        public static final int coin_name = R.string.coin_name;
        public static final int hint_custom_amount = R.string.hint_custom_amount;
        /**
         * ChannelUtils.getChannelId reads this id through FwManager's context. Before that context
         * exists, getChannelId returns "" and does not touch this id.
         */
        public static final int sdk_channel_id = R.string.sdk_channel_id;
        public static final int sdk_server_url = R.string.sdk_server_url;
        public static final int ticket_name = R.string.ticket_name;
    }
}
