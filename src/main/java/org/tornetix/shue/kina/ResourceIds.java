/*
 * Holds hand-written copies of Android resource IDs, grouped by resource type into nested classes
 * of int constants. Each ID packs a package byte, a type byte and an entry index as 0xPPTTEEEE.
 * All entries here use package byte 0x7f, and each nested class keeps a single type byte. Some
 * constants are written in hex and others in decimal, which is the same encoding in another base.
 * Because they are static final ints, the compiler inlines them into code that uses them, so any
 * change needs those users to be recompiled.
 */
package org.tornetix.shue.kina;

public final class ResourceIds {
  /**
   * String resources, type byte 0x06. Entries are in name order, not ID order; for example,
   * status_bar_notification_info_overflow is 0x7f06002c while app_name is 0x7f06004f.
   */
  public static final class StringIds {
    // String Resource IDs
    public static final int abc_action_bar_home_description = 0x7f060000;
    public static final int abc_action_bar_home_description_format = 0x7f060001;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f060002;
    public static final int abc_action_bar_up_description = 0x7f060003;
    public static final int abc_action_menu_overflow_description = 0x7f060004;
    public static final int abc_action_mode_done = 0x7f060005;
    public static final int abc_activity_chooser_view_see_all = 0x7f060006;
    public static final int abc_activitychooserview_choose_application = 0x7f060007;
    public static final int abc_capital_off = 0x7f060008;
    public static final int abc_capital_on = 0x7f060009;
    public static final int abc_search_hint = 0x7f06000a;
    public static final int abc_searchview_description_clear = 0x7f06000b;
    public static final int abc_searchview_description_query = 0x7f06000c;
    public static final int abc_searchview_description_search = 0x7f06000d;
    public static final int abc_searchview_description_submit = 0x7f06000e;
    public static final int abc_searchview_description_voice = 0x7f06000f;
    public static final int abc_shareactionprovider_share_with = 0x7f060010;
    public static final int abc_shareactionprovider_share_with_application = 0x7f060011;
    public static final int abc_toolbar_collapse_description = 0x7f060012;
    /**
     * 2131099667 is 0x7f060013, the entry right after abc_toolbar_collapse_description at
     * 0x7f060012.
     */
    public static final int accept = 2131099667;
    public static final int app_name = 0x7f06004f;
    public static final int common_google_play_services_enable_button = 2131099668;
    public static final int common_google_play_services_enable_text = 2131099669;
    public static final int common_google_play_services_enable_title = 2131099670;
    public static final int common_google_play_services_install_button = 2131099671;
    public static final int common_google_play_services_install_text = 2131099672;
    public static final int common_google_play_services_install_title = 2131099673;
    public static final int common_google_play_services_notification_ticker = 2131099674;
    public static final int common_google_play_services_unknown_issue = 2131099675;
    public static final int common_google_play_services_unsupported_text = 2131099676;
    public static final int common_google_play_services_update_button = 2131099677;
    public static final int common_google_play_services_update_text = 2131099678;
    public static final int common_google_play_services_update_title = 2131099679;
    public static final int common_google_play_services_updating_text = 2131099680;
    public static final int common_google_play_services_wear_update_text = 2131099681;
    public static final int common_open_on_phone = 2131099682;
    public static final int common_signin_button_text = 2131099683;
    public static final int common_signin_button_text_long = 2131099684;
    public static final int create_calendar_message = 2131099685;
    public static final int create_calendar_title = 2131099686;
    public static final int debug_menu_ad_information = 2131099687;
    public static final int debug_menu_creative_preview = 2131099688;
    public static final int debug_menu_title = 2131099689;
    public static final int debug_menu_troubleshooting = 2131099690;
    public static final int decline = 2131099691;
    /**
     * 2131099729 is 0x7f060051, and errorMessage below is 0x7f060064.
     */
    public static final int dialogTitle = 2131099729;
    public static final int errorMessage = 2131099748;
    public static final int interests = 0x7f060068;
    /**
     * 2131099751 is 0x7f060067, one below interests at 0x7f060068.
     */
    public static final int interestsHeader = 2131099751;
    public static final int status_bar_notification_info_overflow = 0x7f06002c;
    public static final int store_picture_message = 2131099693;
    public static final int store_picture_title = 2131099694;
  }

  /**
   * Integer resources, type byte 0x0b. The decimal values fall in the same range; 0x7f0b0000 is
   * 2131427328.
   */
  public static final class IntegerIds {
    // Integer Resource IDs
    public static final int abc_config_activityDefaultDur = 0x7f0b0001;
    public static final int abc_config_activityShortDur = 0x7f0b0002;
    public static final int abc_max_action_buttons = 0x7f0b0000;
    /**
     * 2131427332 is 0x7f0b0004, which sits between abc_max_action_buttons at 0x7f0b0000 and age at
     * 0x7f0b0005.
     */
    public static final int adi=2131427332;
    public static final int age = 0x7f0b0005;
    public static final int age_restrictions=2131427334;
    public static final int alcohol = 0x7f0b0007;
    public static final int cancel_button_image_alpha = 0x7f0b0008;
    public static final int columns = 0x7f0b000a;
    public static final int cp_badge_refresh_interval=2131427339;
    public static final int cp_columns=2131427340;
    public static final int cp_notification_cycle=2131427341;
    public static final int cp_restrict_rows=2131427342;
    public static final int cp_spacing=2131427343;
    public static final int d = 0x7f0b0010;
    public static final int gender = 0x7f0b0012;
    /**
     * 2131427347 is 0x7f0b0013.
     */
    public static final int google_play_services_version=2131427347;
    public static final int mc = 0x7f0b0017;
    public static final int na=2131427352;
    public static final int nal=2131427353;
    public static final int native_batch_size = 0x7f0b001a;
    public static final int native_freq = 0x7f0b001b;
    public static final int native_max_ads = 0x7f0b001c;
    public static final int native_max_life = 0x7f0b001d;
    public static final int native_throttled_batch_size = 0x7f0b001e;
    public static final int of=2131427362;
    public static final int orsci=2131427363;
    public static final int ot=2131427364;
    public static final int r = 0x7f0b0025;
    public static final int re=2131427366;
    public static final int sb1=2131427367;
    public static final int sb2=2131427368;
    public static final int si1=2131427369;
    public static final int si2=2131427370;
    public static final int si3=2131427371;
    public static final int smoke = 0x7f0b002c;
    public static final int ss=2131427373;
    public static final int status_bar_notification_info_maxnum = 0x7f0b002e;
    /**
     * 2131427375 is 0x7f0b002f, one above status_bar_notification_info_maxnum at 0x7f0b002e.
     */
    public static final int ul=2131427375;
  }

  /**
   * Boolean resources, type byte 0x08; 0x7f080000 is 2131230720 in decimal.
   */
  public static final class BooleanIds {
    // Boolean Resource IDs
    public static final int abc_action_bar_embed_tabs = 0x7f080003;
    public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f080001;
    public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f080004;
    public static final int abc_allow_stacked_button_bar = 0x7f080000;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f080005;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f080002;
    public static final int abc_config_closeDialogWhenTouchOutside = 0x7f080006;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f080007;
    /**
     * 2131230729 is 0x7f080009; the cp_ entries after it run in consecutive order up to
     * 0x7f08000d.
     */
    public static final int cp_badge_enable=2131230729;
    public static final int cp_badge_refresh=2131230730;
    public static final int cp_cut=2131230731;
    public static final int cp_enable=2131230732;
    public static final int cp_shuffle=2131230733;
    public static final int native_no_video = 0x7f080010;
    public static final int native_refresh = 0x7f080011;
    /**
     * 2131230740 is 0x7f080014, above native_refresh at 0x7f080011.
     */
    public static final int testing=2131230740;
  }

  /**
   * Array resources, type byte 0x07. Its single entry, 2131165186, is 0x7f070002.
   */
  public static final class ArrayIds {
    // Array Resource IDs
    public static final int devices = 2131165186;
  }
}
