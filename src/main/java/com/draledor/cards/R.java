package com.draledor.cards;

public final class R {
	public static final class attr {
		public static final int adSize=0x7f010000;
		public static final int adSizes=0x7f010001;
		public static final int adUnitId=0x7f010002;
		public static final int buttonSize=0x7f010006;
		public static final int circleCrop=0x7f010005;
		public static final int colorScheme=0x7f010007;
		public static final int imageAspectRatio=0x7f010004;
		public static final int imageAspectRatioAdjust=0x7f010003;
		public static final int scopeUris=0x7f010008;
	}
	public static final class color {
		public static final int common_google_signin_btn_text_dark=0x7f080008;
		public static final int common_google_signin_btn_text_dark_default=0x7f080000;
		public static final int common_google_signin_btn_text_dark_disabled=0x7f080001;
		public static final int common_google_signin_btn_text_dark_focused=0x7f080002;
		public static final int common_google_signin_btn_text_dark_pressed=0x7f080003;
		public static final int common_google_signin_btn_text_light=0x7f080009;
		public static final int common_google_signin_btn_text_light_default=0x7f080004;
		public static final int common_google_signin_btn_text_light_disabled=0x7f080005;
		public static final int common_google_signin_btn_text_light_focused=0x7f080006;
		public static final int common_google_signin_btn_text_light_pressed=0x7f080007;
	}
	public static final class drawable {
		public static final int backgroundwhite=0x7f020000;
		public static final int common_full_open_on_phone=0x7f020001;
		public static final int common_google_signin_btn_icon_dark=0x7f020002;
		public static final int common_google_signin_btn_icon_dark_disabled=0x7f020003;
		public static final int common_google_signin_btn_icon_dark_focused=0x7f020004;
		public static final int common_google_signin_btn_icon_dark_normal=0x7f020005;
		public static final int common_google_signin_btn_icon_dark_pressed=0x7f020006;
		public static final int common_google_signin_btn_icon_light=0x7f020007;
		public static final int common_google_signin_btn_icon_light_disabled=0x7f020008;
		public static final int common_google_signin_btn_icon_light_focused=0x7f020009;
		public static final int common_google_signin_btn_icon_light_normal=0x7f02000a;
		public static final int common_google_signin_btn_icon_light_pressed=0x7f02000b;
		public static final int common_google_signin_btn_text_dark=0x7f02000c;
		public static final int common_google_signin_btn_text_dark_disabled=0x7f02000d;
		public static final int common_google_signin_btn_text_dark_focused=0x7f02000e;
		public static final int common_google_signin_btn_text_dark_normal=0x7f02000f;
		public static final int common_google_signin_btn_text_dark_pressed=0x7f020010;
		public static final int common_google_signin_btn_text_light=0x7f020011;
		public static final int common_google_signin_btn_text_light_disabled=0x7f020012;
		public static final int common_google_signin_btn_text_light_focused=0x7f020013;
		public static final int common_google_signin_btn_text_light_normal=0x7f020014;
		public static final int common_google_signin_btn_text_light_pressed=0x7f020015;
		public static final int ic_action_search=0x7f020016;
		public static final int ic_launcher=0x7f020017;
		public static final int ic_menu_close_clear_cancel=0x7f020018;
		public static final int ic_menu_gallery=0x7f020019;
		public static final int ic_menu_save=0x7f02001a;
		public static final int ic_menu_share=0x7f02001b;
		public static final int ic_menu_star=0x7f02001c;
		public static final int loadmore=0x7f02001d;
		public static final int sharebackground=0x7f02001e;
		public static final int transparent=0x7f02001f;
		public static final int whiteround=0x7f020020;
	
	}
	public static final class id {
		public static final int adView=0x7f0b0009;
		public static final int adjust_height=0x7f0b0000;
		public static final int adjust_width=0x7f0b0001;
		public static final int auto=0x7f0b0006;
		public static final int dark=0x7f0b0007;
		public static final int icon_only=0x7f0b0003;
		public static final int image=0x7f0b000c;
		public static final int imageGallery=0x7f0b000a;
		public static final int light=0x7f0b0008;
		public static final int menu_category=0x7f0b000e;
		public static final int menu_save=0x7f0b0010;
		public static final int menu_settings=0x7f0b0012;
		public static final int menu_share=0x7f0b000f;
		public static final int menu_wallpaper=0x7f0b0011;
		public static final int none=0x7f0b0002;
		public static final int picture=0x7f0b000b;
		public static final int progressBar1=0x7f0b000d;
		public static final int standard=0x7f0b0004;
		public static final int wide=0x7f0b0005;
	}
	public static final class integer {
		public static final int google_play_services_version=0x7f090000;

	}
	public static final class layout {
		public static final int activity_main=0x7f030000;
		public static final int black=0x7f030001;
		public static final int item_gallery_image=0x7f030002;
		
	}
	public static final class menu {
		public static final int menu=0x7f0a0000;
	}
	public static final class raw {
		public static final int gtm_analytics=0x7f050000;
	}
	public static final class string {
		public static final int accept=0x7f060000;
		public static final int app_name=0x7f06001b;
		public static final int cancel_message=0x7f06001c;
		public static final int choose_category=0x7f06001d;
		public static final int common_google_play_services_enable_button=0x7f060001;
		public static final int common_google_play_services_enable_text=0x7f060002;
		public static final int common_google_play_services_enable_title=0x7f060003;
		public static final int common_google_play_services_install_button=0x7f060004;
		public static final int common_google_play_services_install_text=0x7f060005;
		public static final int common_google_play_services_install_title=0x7f060006;
		public static final int common_google_play_services_notification_ticker=0x7f060007;
		public static final int common_google_play_services_unknown_issue=0x7f060008;
		public static final int common_google_play_services_unsupported_text=0x7f060009;
		public static final int common_google_play_services_update_button=0x7f06000a;
		public static final int common_google_play_services_update_text=0x7f06000b;
		public static final int common_google_play_services_update_title=0x7f06000c;
		public static final int common_google_play_services_updating_text=0x7f06000d;
		public static final int common_google_play_services_wear_update_text=0x7f06000e;
		public static final int common_open_on_phone=0x7f06000f;
		public static final int common_signin_button_text=0x7f060010;
		public static final int common_signin_button_text_long=0x7f060011;
		public static final int create_calendar_message=0x7f060012;
		public static final int create_calendar_title=0x7f060013;
		public static final int debug_menu_ad_information=0x7f060014;
		public static final int debug_menu_creative_preview=0x7f060015;
		public static final int debug_menu_title=0x7f060016;
		public static final int debug_menu_troubleshooting=0x7f060017;
		public static final int decline=0x7f060018;
		public static final int dialog_later=0x7f06001e;
		public static final int dialog_rate=0x7f06001f;
		public static final int dialog_title=0x7f060020;
		public static final int download=0x7f060021;
		public static final int downloadpair=0x7f060022;
		public static final int ic_menu_exit=0x7f060023;
		public static final int ic_menu_rate=0x7f060024;
		public static final int ic_menu_save=0x7f060025;
		public static final int ic_menu_share=0x7f060026;
		public static final int ic_menu_wallpaper=0x7f060027;
		public static final int menu_settings=0x7f060028;
		public static final int ok_message=0x7f060029;
		public static final int picture=0x7f06002a;
		public static final int rate_us_dialog_option_1=0x7f06002b;
		public static final int rate_us_dialog_option_3=0x7f06002c;
		public static final int rate_us_dialog_option_3b=0x7f06002d;
		public static final int rate_us_dialog_title=0x7f06002e;
		public static final int share_subject=0x7f06002f;
		public static final int share_text=0x7f060030;
		public static final int share_text_html=0x7f060031;
		public static final int show_intro=0x7f060032;
		public static final int store_picture_message=0x7f060019;
		public static final int store_picture_title=0x7f06001a;
		public static final int title_activity_main=0x7f060033;

	
	}
	public static final class style {
		public static final int AppTheme = 0x7f070000;
		public static final int Theme_IAPTheme = 0x7f070001;
	}
	public static final class xml {
		public static final int analytics=0x7f040000;

	
	}
	public static final class styleable {
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int[] AdsAttrs={0x7f010000, 0x7f010001, 0x7f010002 };
		public static final int LoadingImageView_circleCrop = 2;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		public static final int[] LoadingImageView = { 0x7f010003, 0x7f010004, 0x7f010005 };
		public static final int[] PicGallery = {
			0x0101004c
		};
		public static final int PicGallery_android_galleryItemBackground = 0;
		public static final int SignInButton_buttonSize = 0;
		public static final int SignInButton_colorScheme = 1;
		public static final int SignInButton_scopeUris = 2;
		public static final int[] SignInButton = {0x7f010006, 0x7f010007, 0x7f010008};
	}
}
