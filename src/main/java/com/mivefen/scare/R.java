package com.mivefen.scare;

public final class R {

    public static final class array {
        public static final int scare_delay_array_miliseconds = 2131427330;
        public static final int scare_delay_array_string = 2131427329;
        public static final int scare_sounds_array = 2131427328;
    }

    public static final class attr {
        public static final int confirm_logout = 2130771980;
        public static final int fetch_user_info = 2130771981;
        public static final int login_text = 2130771982;
        public static final int logout_text = 2130771983;
        public static final int multi_select = 2130771975;
        public static final int preset_size = 2130771984;
        public static final int radius_in_meters = 2130771976;
        public static final int results_limit = 2130771977;
        public static final int search_text = 2130771978;
        public static final int show_pictures = 2130771968;
        public static final int show_search_box = 2130771979;
        public static final int show_title_bar = 2130771970;
        public static final int title_bar_background = 2130771973;
        public static final int title_text = 2130771971;
        public static final int extra_fields = 2130771969;
        public static final int is_cropped = 2130771985;
        public static final int done_button_background = 2130771974;
        public static final int done_button_text = 2130771972;
    }

    public static final class color {
        public static final int com_facebook_blue = 2131230720;
        public static final int com_facebook_loginview_text_color = 2131230724;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color = 2131230722;
        public static final int com_facebook_usersettingsfragment_connected_text_color = 2131230721;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color = 2131230723;
    }

    public static final class dimen {
        public static final int com_facebook_loginview_height = 2131296263;
        public static final int com_facebook_loginview_padding_bottom = 2131296261;
        public static final int com_facebook_loginview_padding_left = 2131296258;
        public static final int com_facebook_loginview_padding_right = 2131296259;
        public static final int com_facebook_loginview_padding_top = 2131296260;
        public static final int com_facebook_loginview_text_size = 2131296264;
        public static final int com_facebook_loginview_width = 2131296262;
        public static final int com_facebook_profilepictureview_preset_size_large = 2131296267;
        public static final int com_facebook_profilepictureview_preset_size_normal = 2131296266;
        public static final int com_facebook_profilepictureview_preset_size_small = 2131296265;
        public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131296257;
        public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131296256;
    }

    public static final class drawable {
        public static final int background = 0x7f020000;
        public static final int bg = 0x7f020001;
        public static final int bg_edittext = 0x7f020002;
        public static final int bg_how_to_use = 0x7f020003;
        public static final int bg_transparent = 0x7f020004;
        public static final int btn_arrow_left = 0x7f020005;
        public static final int btn_arrow_left_a = 0x7f020006;
        public static final int btn_arrow_left_b = 0x7f020007;
        public static final int btn_arrow_right = 0x7f020008;
        public static final int btn_arrow_right_a = 0x7f020009;
        public static final int btn_arrow_right_b = 0x7f02000a;
        public static final int btn_back = 0x7f02000b;
        public static final int btn_back_a = 0x7f02000c;
        public static final int btn_back_b = 0x7f02000d;
        public static final int btn_camera_off = 0x7f02000e;
        public static final int btn_camera_on = 0x7f02000f;
        public static final int btn_camera_on_a = 0x7f020010;
        public static final int btn_delay = 0x7f020011;
        public static final int btn_delay_a = 0x7f020012;
        public static final int btn_delay_b = 0x7f020013;
        public static final int btn_fb_like = 0x7f020014;
        public static final int btn_go_pro = 0x7f020015;
        public static final int btn_go_pro_a = 0x7f020016;
        public static final int btn_go_pro_b = 0x7f020017;
        public static final int btn_how_to_use = 0x7f020018;
        public static final int btn_how_to_use_a = 0x7f020019;
        public static final int btn_how_to_use_b = 0x7f02001a;
        public static final int btn_medium_a = 0x7f02001b;
        public static final int btn_medium_b = 0x7f02001c;
        public static final int btn_play = 0x7f02001d;
        public static final int btn_play_a = 0x7f02001e;
        public static final int btn_play_b = 0x7f02001f;
        public static final int btn_preview = 0x7f020020;
        public static final int btn_preview_a = 0x7f020021;
        public static final int btn_preview_b = 0x7f020022;
        public static final int btn_saved_videos = 0x7f020023;
        public static final int btn_saved_videos_a = 0x7f020024;
        public static final int btn_saved_videos_b = 0x7f020025;
        public static final int btn_scare = 0x7f020026;
        public static final int btn_scare_a = 0x7f020027;
        public static final int btn_scare_b = 0x7f020028;
        public static final int btn_screaming_a = 0x7f020029;
        public static final int btn_screaming_b = 0x7f02002a;
        public static final int btn_share = 0x7f02002b;
        public static final int btn_share_a = 0x7f02002c;
        public static final int btn_share_b = 0x7f02002d;
        public static final int btn_share_fb = 0x7f02002e;
        public static final int btn_share_fb_a = 0x7f02002f;
        public static final int btn_share_fb_b = 0x7f020030;
        public static final int btn_share_s = 0x7f020031;
        public static final int btn_share_s_a = 0x7f020032;
        public static final int btn_share_s_b = 0x7f020033;
        public static final int btn_share_twitter = 0x7f020034;
        public static final int btn_share_twitter_a = 0x7f020035;
        public static final int btn_share_twitter_b = 0x7f020036;
        public static final int btn_share_youtube = 0x7f020037;
        public static final int btn_share_youtube_a = 0x7f020038;
        public static final int btn_share_youtube_b = 0x7f020039;
        public static final int btn_small_a = 0x7f02003a;
        public static final int btn_small_b = 0x7f02003b;
        public static final int btn_start = 0x7f02003c;
        public static final int btn_start_a = 0x7f02003d;
        public static final int btn_start_b = 0x7f02003e;
        public static final int btn_start_scaring = 0x7f02003f;
        public static final int btn_start_scaring_a = 0x7f020040;
        public static final int btn_start_scaring_b = 0x7f020041;
        public static final int btn_toggle_camera = 0x7f020042;
        public static final int btn_toggle_vibrate = 0x7f020043;
        public static final int btn_vibrate_off_a = 0x7f020044;
        public static final int btn_vibrate_off_b = 0x7f020045;
        public static final int btn_vibrate_on_a = 0x7f020046;
        public static final int btn_vibrate_on_b = 0x7f020047;
        public static final int btn_watch_scare = 0x7f020048;
        public static final int btn_watch_scare_a = 0x7f020049;
        public static final int btn_watch_scare_b = 0x7f02004a;
        public static final int com_facebook_button_check = 0x7f02004b;
        public static final int com_facebook_button_check_off = 0x7f02004c;
        public static final int com_facebook_button_check_on = 0x7f02004d;
        public static final int com_facebook_button_grey_focused = 0x7f02004e;
        public static final int com_facebook_button_grey_normal = 0x7f02004f;
        public static final int com_facebook_button_grey_pressed = 0x7f020050;
        public static final int com_facebook_close = 0x7f020051;
        public static final int com_facebook_icon = 0x7f020052;
        public static final int com_facebook_list_divider = 0x7f020053;
        public static final int com_facebook_list_section_header_background = 0x7f020054;
        public static final int com_facebook_loginbutton_blue = 0x7f020055;
        public static final int com_facebook_loginbutton_blue_focused = 0x7f020056;
        public static final int com_facebook_loginbutton_blue_normal = 0x7f020057;
        public static final int com_facebook_loginbutton_blue_pressed = 0x7f020058;
        public static final int com_facebook_loginbutton_silver = 0x7f020059;
        public static final int com_facebook_logo = 0x7f02005a;
        public static final int com_facebook_picker_item_background = 0x7f02005b;
        public static final int com_facebook_picker_list_focused = 0x7f02005c;
        public static final int com_facebook_picker_list_longpressed = 0x7f02005d;
        public static final int com_facebook_picker_list_pressed = 0x7f02005e;
        public static final int com_facebook_picker_list_selector = 0x7f02005f;
        public static final int com_facebook_picker_list_selector_background_transition = 0x7f020060;
        public static final int com_facebook_picker_list_selector_disabled = 0x7f020061;
        public static final int com_facebook_picker_top_button = 0x7f020062;
        public static final int com_facebook_place_default_icon = 0x7f020063;
        public static final int com_facebook_profile_default_icon = 0x7f020064;
        public static final int com_facebook_profile_picture_blank_portrait = 0x7f020065;
        public static final int com_facebook_profile_picture_blank_square = 0x7f020066;
        public static final int com_facebook_top_background = 0x7f020067;
        public static final int com_facebook_top_button = 0x7f020068;
        public static final int com_facebook_usersettingsfragment_background_gradient = 0x7f020069;
        public static final int facebook_a = 0x7f02006a;
        public static final int facebook_b = 0x7f02006b;
        public static final int how_to_use_text = 0x7f02006c;
        public static final int ic_launcher = 0x7f02006d;
        public static final int icon_choose_scare_sound = 0x7f02006e;
        public static final int icon_choose_video = 0x7f02006f;
        public static final int icon_congratulation = 0x7f020070;
        public static final int icon_daily_camera = 0x7f020071;
        public static final int icon_facebook = 0x7f020072;
        public static final int icon_publish_it = 0x7f020073;
        public static final int icon_rate_our_app = 0x7f020074;
        public static final int icon_s = 0x7f020075;
        public static final int icon_scare = 0x7f020076;
        public static final int icon_scare_timer = 0x7f020077;
        public static final int icon_share_a = 0x7f020078;
        public static final int icon_share_b = 0x7f020079;
        public static final int icon_share_it = 0x7f02007a;
        public static final int icon_star_check = 0x7f02007b;
        public static final int icon_star_uncheck = 0x7f02007c;
        public static final int icon_start_prank = 0x7f02007d;
        public static final int icon_twitter = 0x7f02007e;
        public static final int icon_vibrate = 0x7f02007f;
        public static final int icon_widget = 0x7f020080;
        public static final int icon_youtube = 0x7f020081;
        public static final int img_play = 0x7f020082;
        public static final int img_scare = 0x7f020083;
        public static final int img_scare_big = 0x7f020084;
        public static final int img_share_youtube = 0x7f020085;
        public static final int scaretimer_512x512 = 0x7f020086;
        public static final int v1f = 0x7f020087;
        public static final int v2f = 0x7f020088;
        public static final int v3p = 0x7f020089;
        public static final int v4p = 0x7f02008a;
        public static final int v5p = 0x7f02008b;
        public static final int v6p = 0x7f02008c;
        public static final int v7p = 0x7f02008d;
        public static final int v8p = 0x7f02008e;
        public static final int v9p = 0x7f02008f;
        public static final int v9p1 = 0x7f020090;
        public static final int wid = 0x7f020091;
        public static final int widget_shape = 0x7f020092;
    }

    public static final class id {
        public static final int adView = 2131099651;
        public static final int button_arrow_right = 2131099677;
        public static final int button_delay = 2131099683;
        /** Share to Facebook button.
         */
        public static final int button_share_fb = 2131099695;
        public static final int com_facebook_picker_title = 2131099707;
        public static final int list = 2131099673;
        public static final int text_title = 2131099734;
        public static final int imageview_start_scaring = 2131099664;
        public static final int dummy_bg = 2131099660;
        public static final int edittext_youtube_title = 2131099738;
        public static final int normal = 2131099649;
        public static final int com_facebook_login_activity_progress_bar = 2131099702;
        public static final int com_facebook_picker_top_bar = 2131099710;
        public static final int picker_subtitle = 2131099717;
        public static final int layout_delay_camera = 2131099682;
        public static final int imageview_start_prank = 2131099685;
        public static final int com_facebook_picker_checkbox_stub = 2131099708;
        public static final int com_facebook_picker_image = 2131099705;
        public static final int widget_image = 2131099736;
        public static final int image_view = 2131099733;
        public static final int com_facebook_picker_divider = 2131099712;
        public static final int profilePicture = 2131099656;
        public static final int imageview_logo = 2131099658;
        public static final int surface_camera = 2131099671;
        public static final int button_choose_scare_sound = 2131099678;
        public static final int com_facebook_picker_checkbox = 2131099704;
        public static final int imageview_rate_our_app = 2131099669;
        /** Preset size for profile picture
         */
        public static final int large = 2131099650;
        public static final int com_facebook_picker_title_bar = 2131099714;
        /** Layout which contains the buttons for delay selection.
         */
        public static final int layout_delay_buttons = 2131099729;
        public static final int dummy_view = 2131099652;
        public static final int edittext_youtube_username = 2131099739;
        public static final int com_facebook_picker_activity_circle = 2131099701;
        public static final int button_play = 2131099692;
        public static final int btn_delay_ok = 2131099731;
        public static final int radio_30s = 2131099723;
        public static final int imageview_youtube_text = 2131099737;
        public static final int layout_preview = 2131099690;
        public static final int search_box = 2131099716;
        public static final int com_facebook_picker_profile_pic_stub = 2131099706;
        public static final int com_facebook_usersettingsfragment_login_button = 2131099720;
        public static final int layout = 2131099735;
        public static final int button_share_youtube = 2131099696;
        public static final int layout_how_watch = 2131099662;
        public static final int imageview_watch_scare = 2131099663;
        /** Preset size for profile picture
         */
        public static final int small = 2131099648;
        public static final int button_share_to_youtube = 2131099741;
        public static final int imageview_delay_camera = 2131099681;
        public static final int com_facebook_picker_list_section_header = 2131099709;
        public static final int webview = 2131099674;
        public static final int layout_saved_like = 2131099665;
        public static final int button_share_web = 2131099698;
        public static final int btn_delay_cancel = 2131099732;
        public static final int greeting = 2131099655;
        public static final int imageview_start = 2131099688;
        public static final int main_rel = 2131099670;
        public static final int txt_center = 2131099730;
        public static final int radio_5m = 2131099728;
        public static final int com_facebook_picker_list_view = 2131099700;
        public static final int radio_1m = 2131099724;
        public static final int radio_4m = 2131099727;
        public static final int radio_3m = 2131099726;
        public static final int imageview_logo_widget = 2131099699;
        public static final int imageview_congratulation = 2131099689;
        public static final int imageview_vibrate = 2131099679;
        public static final int radio_2m = 2131099725;
        public static final int imageview_img_scare = 2131099661;
        public static final int videoView1 = 2131099672;
        /** ImageView for Facebook button.
         */
        public static final int imageview_fb_like = 2131099667;
        public static final int imageview_video = 2131099691;
        public static final int imageview_saved_videos = 2131099666;
        public static final int imageview_share_it = 2131099693;
        public static final int imageview_go_pro = 2131099686;
        public static final int imageview_how_to_use = 2131099659;
        public static final int imageview_choose_scare_sound = 2131099675;
        public static final int com_facebook_picker_title_bar_stub = 2131099713;
        public static final int radioDelay = 2131099721;
        public static final int com_facebook_usersettingsfragment_profile_name = 2131099719;
        public static final int layout_share_fb_twitter = 2131099694;
        public static final int radio_15s = 2131099722;
        public static final int imageview_transparent = 2131099657;
        public static final int layout_rate = 2131099668;
        public static final int com_facebook_usersettingsfragment_logo_image = 2131099718;
        public static final int togglebutton_camera = 2131099684;
        public static final int button_arrow_left = 2131099676;
        public static final int com_facebook_picker_row_activity_circle = 2131099703;
        public static final int com_facebook_picker_done_button = 2131099711;
        public static final int togglebutton_vibrate = 2131099680;
        public static final int com_facebook_placepickerfragment_search_box_stub = 2131099715;
        public static final int edittext_youtube_password = 2131099740;
        public static final int imageview_preview = 2131099687;
        public static final int imageview_publish_it = 2131099697;
        public static final int login_button = 2131099654;
        public static final int main_ui_container = 2131099653;
    }

    public static final class layout {
        public static final int activity_facebook = 2130903040;
        public static final int activity_how_to_use = 2130903041;
        public static final int activity_main = 2130903042;
        public static final int activity_play_and_record = 2130903043;
        public static final int activity_saved_videos = 2130903044;
        public static final int activity_scare_videos = 2130903045;
        public static final int activity_settings = 2130903046;
        public static final int activity_share = 2130903047;
        public static final int activity_splash = 2130903048;
        public static final int activity_widget_dialog = 2130903049;
        public static final int com_facebook_friendpickerfragment = 2130903050;
        public static final int com_facebook_login_activity_layout = 2130903051;
        public static final int com_facebook_picker_activity_circle_row = 2130903052;
        public static final int com_facebook_picker_checkbox = 2130903053;
        public static final int com_facebook_picker_image = 2130903054;
        public static final int com_facebook_picker_list_row = 2130903055;
        public static final int com_facebook_picker_list_section_header = 2130903056;
        public static final int com_facebook_picker_search_box = 2130903057;
        public static final int com_facebook_picker_title_bar = 2130903058;
        public static final int com_facebook_picker_title_bar_stub = 2130903059;
        public static final int com_facebook_placepickerfragment = 2130903060;
        public static final int com_facebook_placepickerfragment_list_row = 2130903061;
        public static final int com_facebook_usersettingsfragment = 2130903062;
        public static final int dialog_select_delay = 2130903063;
        public static final int list_item = 2130903064;
        public static final int widget_layout = 2130903065;
        public static final int youtube_share = 2130903066;
    }

    public static final class raw {
        public static final int gdata = 2131034112;
        public static final int gdata_geo = 2131034113;
        public static final int v1f = 2131034114;
        public static final int v2f = 2131034115;
        public static final int v3p = 2131034116;
        public static final int v4p = 2131034117;
        public static final int v5p = 2131034118;
        public static final int v6p = 2131034119;
        public static final int v7p = 2131034120;
        public static final int v8p = 2131034121;
        public static final int v9p = 2131034122;
        public static final int v9p1 = 2131034123;
        public static final int camerarun = 2131034124;
    }

    public static final class string {
        public static final int alert_message_confirm_dialog = 2131165220;
        public static final int alert_title_choose_delay = 2131165211;
        public static final int alert_title_choose_sound = 2131165210;
        public static final int alert_title_confirm_dialog = 2131165212;
        public static final int app_name = 2131165209;
        public static final int com_facebook_choose_friends = 2131165199;
        public static final int com_facebook_dialogloginactivity_ok_button = 2131165184;
        public static final int com_facebook_internet_permission_error_message = 2131165203;
        public static final int com_facebook_internet_permission_error_title = 2131165202;
        public static final int com_facebook_loading = 2131165201;
        public static final int com_facebook_loginview_cancel_action = 2131165190;
        public static final int com_facebook_loginview_log_in_button = 2131165186;
        public static final int com_facebook_loginview_log_out_action = 2131165189;
        public static final int com_facebook_loginview_log_out_button = 2131165185;
        public static final int com_facebook_loginview_logged_in_as = 2131165187;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131165188;
        public static final int com_facebook_logo_content_description = 2131165191;
        public static final int com_facebook_nearby = 2131165200;
        public static final int com_facebook_picker_done_button_text = 2131165198;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131165196;
        public static final int com_facebook_placepicker_subtitle_format = 2131165195;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131165197;
        public static final int com_facebook_requesterror_password_changed = 2131165206;
        public static final int com_facebook_requesterror_permissions = 2131165208;
        public static final int com_facebook_requesterror_reconnect = 2131165207;
        public static final int com_facebook_requesterror_relogin = 2131165205;
        public static final int com_facebook_requesterror_web_login = 2131165204;
        public static final int com_facebook_usersettingsfragment_log_in_button = 2131165192;
        public static final int com_facebook_usersettingsfragment_logged_in = 2131165193;
        public static final int com_facebook_usersettingsfragment_not_logged_in = 2131165194;
        public static final int fb_app_id = 2131165221;
        public static final int scare_delay_15s = 2131165213;
        public static final int scare_delay_1m = 2131165215;
        public static final int scare_delay_2m = 2131165216;
        public static final int scare_delay_30s = 2131165214;
        public static final int scare_delay_3m = 2131165217;
        public static final int scare_delay_4m = 2131165218;
        public static final int scare_delay_5m = 2131165219;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131361794;
        public static final int AppTheme = 2131361795;
        public static final int com_facebook_loginview_default_style = 2131361792;
        public static final int com_facebook_loginview_silver_style = 2131361793;
    }

    public static final class styleable {
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;
        public static final int com_facebook_login_view_confirm_logout = 0;
        public static final int com_facebook_login_view_fetch_user_info = 1;
        public static final int com_facebook_login_view_login_text = 2;
        public static final int com_facebook_login_view_logout_text = 3;
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        public static final int com_facebook_picker_fragment_title_text = 3;
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        public static final int com_facebook_profile_picture_view_preset_size = 0;
        public static final int[] com_facebook_friend_picker_fragment = new int[] { 2130771975 };
        public static final int[] com_facebook_login_view = new int[] { 2130771980, 2130771981, 2130771982,
                2130771983 };
        public static final int[] com_facebook_picker_fragment = new int[] { 2130771968, 2130771969, 2130771970,
                2130771971, 2130771972, 2130771973, 2130771974 };
        public static final int[] com_facebook_place_picker_fragment = new int[] { 2130771976, 2130771977, 2130771978,
                2130771979 };
        public static final int[] com_facebook_profile_picture_view = new int[] { 2130771984, 2130771985 };
    }

    public static final class xml {
        public static final int widget_provider = 2130968576;
    }

}
