package org.tornetix.shue.kina;

public final class Resources2 {

    public static final class IntegerIds {
        public static final int devices = 2131165186;
    }

    public static final class StringIds {
        public static final int abc_action_bar_home_description = 2131099648;
        public static final int abc_action_bar_home_description_format = 2131099649;
        public static final int abc_action_bar_home_subtitle_description_format = 2131099650;
        public static final int abc_action_bar_up_description = 2131099651;
        public static final int abc_action_menu_overflow_description = 2131099652;
        public static final int abc_action_mode_done = 2131099653;
        public static final int abc_activity_chooser_view_see_all = 2131099654;
        public static final int abc_activitychooserview_choose_application = 2131099655;
        public static final int abc_capital_off = 2131099656;
        public static final int abc_capital_on = 2131099657;
        public static final int abc_search_hint = 2131099658;
        public static final int abc_searchview_description_clear = 2131099659;
        public static final int abc_searchview_description_query = 2131099660;
        public static final int abc_searchview_description_search = 2131099661;
        public static final int abc_searchview_description_submit = 2131099662;
        public static final int abc_searchview_description_voice = 2131099663;
        public static final int abc_shareactionprovider_share_with = 2131099664;
        public static final int abc_shareactionprovider_share_with_application = 2131099665;
        public static final int abc_toolbar_collapse_description = 2131099666;
        public static final int accept = 2131099667;
        public static final int app_name = 2131099727;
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
        public static final int dialogTitle = 2131099729;
        public static final int errorMessage = 2131099748;
        public static final int interests = 2131099752;
        public static final int interestsHeader = 2131099751;
        public static final int status_bar_notification_info_overflow = 2131099692;
        public static final int store_picture_message = 2131099693;
        public static final int store_picture_title = 2131099694;
    }
}
