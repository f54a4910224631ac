package com.lorsarix.appodeal;

public final class R {
    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f02001a;
        public static final int common_google_signin_btn_icon_dark = 0x7f02001b;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f02001c;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f02001d;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f02001e;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f02001f;
        public static final int common_google_signin_btn_icon_light = 0x7f020020;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f020021;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020022;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020023;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f020024;
        public static final int common_google_signin_btn_text_dark = 0x7f020025;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f020026;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020027;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020028;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f020029;
        public static final int common_google_signin_btn_text_light = 0x7f02002a;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f02002b;
        public static final int common_google_signin_btn_text_light_focused = 0x7f02002c;
        public static final int common_google_signin_btn_text_light_normal = 0x7f02002d;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f02002e;
    }

    public static final class id {
        public static final int adjust_height = 0x7f090000;
        public static final int adjust_width = 0x7f090001;
        public static final int auto = 0x7f090006;
        public static final int dark = 0x7f090007;
        public static final int icon_only = 0x7f090003;
        public static final int light = 0x7f090008;
        public static final int none = 0x7f090002;
        public static final int standard = 0x7f090004;
        public static final int wide = 0x7f090005;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f080000;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 0x7f040012;
        public static final int common_google_play_services_enable_text = 0x7f040013;
        public static final int common_google_play_services_enable_title = 0x7f040014;
        public static final int common_google_play_services_install_button = 0x7f040015;
        public static final int common_google_play_services_install_text = 0x7f040016;
        public static final int common_google_play_services_install_title = 0x7f040017;
        public static final int common_google_play_services_notification_ticker = 0x7f040018;
        public static final int common_google_play_services_unknown_issue = 0x7f040019;
        public static final int common_google_play_services_unsupported_text = 0x7f04001a;
        public static final int common_google_play_services_update_button = 0x7f04001b;
        public static final int common_google_play_services_update_text = 0x7f04001c;
        public static final int common_google_play_services_update_title = 0x7f04001d;
        public static final int common_google_play_services_updating_text = 0x7f04001e;
        public static final int common_google_play_services_wear_update_text = 0x7f04001f;
        public static final int common_open_on_phone = 0x7f040020;
        public static final int common_signin_button_text = 0x7f040021;
        public static final int common_signin_button_text_long = 0x7f040022;
        public static final int accept = 0x7f040000;
        public static final int create_calendar_message = 0x7f040023;
        public static final int create_calendar_title = 0x7f040024;
        public static final int debug_menu_ad_information = 0x7f040025;
        public static final int debug_menu_creative_preview = 0x7f040026;
        public static final int debug_menu_title = 0x7f040027;
        public static final int debug_menu_troubleshooting = 0x7f040028;
        public static final int decline = 0x7f040029;
        public static final int store_picture_message = 0x7f04002b;
        public static final int store_picture_title = 0x7f04002c;
    

    }

    public static final class attr {
    	public static final int adSize = 0x7f010000;
    	public static final int adSizes = 0x7f010001;
    	public static final int adUnitId = 0x7f010002;

        public static final int buttonSize = 0x7f010011;
        public static final int circleCrop = 0x7f010010;
        public static final int colorScheme = 0x7f010012;
        public static final int imageAspectRatio = 0x7f01000f;
        public static final int imageAspectRatioAdjust = 0x7f01000e;
        public static final int scopeUris = 0x7f010013;
    		
    }

    public static final class color {
    	public static final int common_google_signin_btn_text_dark = 0x7f060020;
        public static final int common_google_signin_btn_text_dark_default = 0x7f060016;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f060017;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f060018;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f060019;
        public static final int common_google_signin_btn_text_light = 0x7f060021;
        public static final int common_google_signin_btn_text_light_default = 0x7f06001a;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f06001b;
        public static final int common_google_signin_btn_text_light_focused = 0x7f06001c;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f06001d;
    }

    public static final class style {
    	public static final int Theme_IAPTheme = 0x7f050012;
    }

    public static final class styleable {

    	public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001, 0x7f010002 };
    	public static final int AdsAttrs_adSize = 0;
    	public static final int AdsAttrs_adSizes = 1;
    	public static final int AdsAttrs_adUnitId = 2;
    	
        public static final int[] SignInButton = { 0x7f010011, 0x7f010012, 0x7f010013 };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
 
        public static final int[] LoadingImageView = { 0x7f01000e, 0x7f01000f, 0x7f010010 };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;

    }
}
