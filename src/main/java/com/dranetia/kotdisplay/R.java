package com.dranetia.kotdisplay;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int FirstFragment = 2131296261;
        public static final int SecondFragment = 2131296269;
        public static final int action_FirstFragment_to_SecondFragment = 2131296310;
        public static final int action_SecondFragment_to_FirstFragment = 2131296311;
        public static final int animationView = 2131296340;
        public static final int app_version_tv = 2131296343;
        public static final int application_info = 2131296344;
        public static final int application_info_icon = 2131296345;
        public static final int back_arrow = 2131296355;
        public static final int btn_negative = 2131296368;
        public static final int btn_positive = 2131296369;
        public static final int cancel_btn_time_set_dialog = 2131296373;
        public static final int circle_indicator = 2131296388;
        public static final int column_four = 2131296395;
        public static final int column_one = 2131296396;
        public static final int column_three = 2131296397;
        public static final int column_two = 2131296398;
        public static final int connected_terminal_tv = 2131296401;
        public static final int connection_approval_cancel_button = 2131296402;
        public static final int connection_approval_layout = 2131296403;
        public static final int connection_approval_pair_button = 2131296404;
        public static final int connection_err_container = 2131296405;
        public static final int connection_err_layout = 2131296406;
        public static final int current_time = 2131296418;
        public static final int device_name_tv = 2131296434;
        public static final int dialog_gif = 2131296436;
        public static final int dialog_title = 2131296437;
        public static final int discoverable_disabled_tv = 2131296444;
        public static final int discoverable_enabled_layout = 2131296445;
        public static final int discoverable_switch = 2131296446;
        public static final int discoverable_time_tv = 2131296447;
        public static final int dismiss_button = 2131296449;
        public static final int divider_after_order_status = 2131296450;
        public static final int divider_below_order_status = 2131296451;
        public static final int ev_time_seconds = 2131296475;
        public static final int header_wrapper = 2131296512;
        public static final int imageView1 = 2131296527;
        public static final int instruction_layout = 2131296532;
        public static final int ip = 2131296535;
        public static final int ip_address_tv = 2131296536;
        public static final int item_addon_name = 2131296539;
        public static final int item_addon_quantity = 2131296540;
        public static final int iv_connection_err = 2131296542;
        public static final int ll_cancel_order_notification_sounds = 2131296555;
        public static final int ll_late_color_time = 2131296556;
        public static final int ll_new_order_notification_sounds = 2131296557;
        public static final int ll_order_disappear_time = 2131296558;
        public static final int ll_set_time = 2131296559;
        public static final int ll_update_order_notification_sounds = 2131296560;
        public static final int ll_warning_color_time = 2131296561;
        public static final int main_container = 2131296566;
        public static final int nav_graph = 2131296627;
        public static final int notification_sounds_icon = 2131296647;
        public static final int notification_sounds_ly = 2131296648;
        public static final int ongoing_orders = 2131296652;
        public static final int order_admin = 2131296667;
        public static final int order_customer = 2131296668;
        public static final int order_description_tv = 2131296669;
        public static final int order_description_tv_divider = 2131296670;
        public static final int order_finish_time = 2131296671;
        public static final int order_header = 2131296672;
        public static final int order_item_custom_remark_tv = 2131296673;
        public static final int order_item_name = 2131296674;
        public static final int order_item_quantity = 2131296675;
        public static final int order_item_remark_tv = 2131296676;
        public static final int order_kot_no = 2131296677;
        public static final int order_kot_no_tv = 2131296678;
        public static final int order_status = 2131296679;
        public static final int order_table = 2131296680;
        public static final int order_terminal = 2131296681;
        public static final int order_type = 2131296682;
        public static final int order_view_page_Ll = 2131296683;
        public static final int order_waiting_time = 2131296684;
        public static final int p_o_toolbar_back = 2131296688;
        public static final int past_order_description = 2131296696;
        public static final int past_order_item_addon = 2131296697;
        public static final int past_order_item_custom_remark = 2131296698;
        public static final int past_order_item_name = 2131296699;
        public static final int past_order_item_quantity = 2131296700;
        public static final int past_order_item_remark = 2131296701;
        public static final int past_order_reopen_btn = 2131296702;
        public static final int past_orders = 2131296703;
        public static final int past_orders_rv = 2131296704;
        public static final int past_orders_toolbar = 2131296705;
        public static final int past_orders_toolbar_title = 2131296706;
        public static final int progressBar = 2131296719;
        public static final int recycler_view_four = 2131296726;
        public static final int recycler_view_one = 2131296727;
        public static final int recycler_view_three = 2131296728;
        public static final int recycler_view_two = 2131296729;
        public static final int registration_layout = 2131296730;
        public static final int save_btn_time_set_dialog = 2131296742;
        public static final int settings = 2131296768;
        public static final int skip_btn = 2131296777;
        public static final int splash_footer = 2131296791;
        public static final int subtitle_notification_sounds = 2131296813;
        public static final int terminal_connected_icon = 2131296830;
        public static final int terminal_disconnected_icon = 2131296831;
        public static final int text = 2131296832;
        public static final int theme_mode_icons = 2131296848;
        public static final int theme_mode_ly = 2131296849;
        public static final int theme_mode_switch = 2131296850;
        public static final int time_clock_icon = 2131296852;
        public static final int time_duration_dialog_title = 2131296853;
        public static final int time_durations_ly = 2131296854;
        public static final int title_application_info = 2131296857;
        public static final int title_divider = 2131296858;
        public static final int title_notification_sounds = 2131296859;
        public static final int title_set_theme_mode = 2131296860;
        public static final int title_set_time_clock = 2131296861;
        public static final int title_wrapper = 2131296863;
        public static final int toolbar = 2131296868;
        public static final int toolbar_title = 2131296869;
        public static final int troubleshoot_disabled_tv = 2131296884;
        public static final int troubleshoot_enabled_tv = 2131296885;
        public static final int troubleshoot_switch = 2131296886;
        public static final int tvAppVersion = 2131296887;
        public static final int tv_cancel_order_sound = 2131296888;
        public static final int tv_err_title = 2131296889;
        public static final int tv_kot_display_info = 2131296890;
        public static final int tv_late_color_time = 2131296891;
        public static final int tv_new_order_sound = 2131296892;
        public static final int tv_order_disappear_time = 2131296893;
        public static final int tv_pair_msg = 2131296894;
        public static final int tv_pair_title = 2131296895;
        public static final int tv_update_order_sound = 2131296896;
        public static final int tv_version_number = 2131296897;
        public static final int tv_warning_color_time = 2131296898;
        public static final int txt_complete_time = 2131296899;
        public static final int txt_date_time = 2131296900;
        public static final int txt_kot_no = 2131296901;
        public static final int txt_open_set_time = 2131296902;
        public static final int txt_table_name = 2131296903;
        public static final int txt_terminal = 2131296904;
        public static final int txt_user = 2131296905;
        public static final int view_pager = 2131296914;
        public static final int wifi_network_tv = 2131296924;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492892;
        public static final int activity_splash_screen = 2131492893;
        public static final int dialog_custom_gif = 2131492910;
        public static final int fragment_connection_approval = 2131492913;
        public static final int fragment_connection_err = 2131492914;
        public static final int fragment_connection_settings = 2131492915;
        public static final int fragment_notification_sounds = 2131492916;
        public static final int fragment_onboarding = 2131492917;
        public static final int fragment_orders = 2131492918;
        public static final int fragment_past_orders_dialog = 2131492919;
        public static final int fragment_progress_dialog = 2131492920;
        public static final int fragment_settings = 2131492921;
        public static final int fragment_time_durations = 2131492922;
        public static final int fragment_time_set_dialog = 2131492923;
        public static final int ip_dialog = 2131492927;
        public static final int item_addon = 2131492928;
        public static final int main_toolbar = 2131492934;
        public static final int order_continue = 2131492987;
        public static final int order_description = 2131492988;
        public static final int order_header = 2131492989;
        public static final int order_item = 2131492990;
        public static final int order_item_remark = 2131492991;
        public static final int order_view_page = 2131492992;
        public static final int past_item_card = 2131492993;
        public static final int past_order_card = 2131492994;
        public static final int past_orders_toolbar = 2131492995;

        private layout() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 2131755008;

        private navigation() {
        }
    }

    public static final class menu {
        public static final int dot_menu = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_background = 2131689473;
        public static final int ic_launcher_foreground = 2131689474;
        public static final int ic_launcher_round = 2131689475;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int finish_lottie = 2131886080;
        public static final int noti1 = 2131886083;
        public static final int noti2 = 2131886084;
        public static final int wifi = 2131886085;

        private raw() {
        }
    }

    public static final class string {
        public static final int about_kot_display = 2131951643;
        public static final int activity_registration_instruction = 2131951644;
        public static final int activity_splash_screen_link = 2131951645;
        public static final int activity_splash_screen_welcome = 2131951646;
        public static final int app_name = 2131951648;
        public static final int app_version = 2131951649;
        public static final int application_info = 2131951651;
        public static final int btnSkip = 2131951658;
        public static final int cancel = 2131951666;
        public static final int cancel_order_notification_sound = 2131951667;
        public static final int canceled = 2131951668;
        public static final int click_again_exit = 2131951673;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951674;
        public static final int connection_approval_fragment_btn_cancel = 2131951676;
        public static final int connection_approval_fragment_btn_pair = 2131951677;
        public static final int connection_approval_fragment_description_prefix = 2131951678;
        public static final int connection_approval_fragment_title = 2131951679;
        public static final int device_name = 2131951682;
        public static final int dot_menu_ongoing_orders = 2131951683;
        public static final int dot_menu_past_orders = 2131951684;
        public static final int dot_menu_settings = 2131951685;
        public static final int exit_alert_message = 2131951688;
        public static final int exit_alert_negative = 2131951689;
        public static final int exit_alert_neutral = 2131951690;
        public static final int exit_alert_positive = 2131951691;
        public static final int exit_alert_title = 2131951692;
        public static final int fa_icon_close = 2131951695;
        public static final int fa_icon_done = 2131951696;
        public static final int finish_cancel_order_disappear_time_out_seconds = 2131951699;
        public static final int finished = 2131951700;
        public static final int first_fragment_label = 2131951701;
        public static final int fragment_connection_error_dialog_cancel = 2131951702;
        public static final int fragment_connection_error_dialog_message = 2131951703;
        public static final int fragment_connection_error_dialog_title = 2131951704;
        public static final int fragment_connection_settings_btn_back = 2131951705;
        public static final int fragment_connection_settings_device_name = 2131951706;
        public static final int fragment_connection_settings_getting_started = 2131951707;
        public static final int fragment_connection_settings_go_back_to_home = 2131951708;
        public static final int fragment_connection_settings_instructions_subtitle = 2131951709;
        public static final int fragment_connection_settings_instructions_title = 2131951710;
        public static final int fragment_connection_settings_ip_address = 2131951711;
        public static final int fragment_connection_settings_no_connected_terminal = 2131951712;
        public static final int fragment_progress_dialog_please_wait = 2131951713;
        public static final int fragment_settings_sub_title_app_version = 2131951714;
        public static final int fragment_settings_sub_title_ip_address = 2131951715;
        public static final int fragment_settings_sub_title_notification_sounds = 2131951716;
        public static final int fragment_settings_sub_title_time_durations = 2131951717;
        public static final int fragment_settings_sub_title_wifi_network = 2131951718;
        public static final int fragment_settings_title_application_info = 2131951719;
        public static final int fragment_settings_title_notification_sounds = 2131951720;
        public static final int fragment_settings_title_set_dark_mode = 2131951721;
        public static final int fragment_settings_title_time_durations = 2131951722;
        public static final int fragment_time_set_dialog_btn_cancel = 2131951723;
        public static final int fragment_time_set_dialog_btn_save = 2131951724;
        public static final int fragment_time_set_dialog_minute = 2131951725;
        public static final int fragment_time_set_dialog_second = 2131951726;
        public static final int gcm_defaultSenderId = 2131951727;
        public static final int google_api_key = 2131951728;
        public static final int google_app_id = 2131951729;
        public static final int google_crash_reporting_api_key = 2131951730;
        public static final int google_storage_bucket = 2131951731;
        public static final int header_clicked_message = 2131951732;
        public static final int header_customer_title = 2131951733;
        public static final int header_kot_title = 2131951734;
        public static final int hello_blank_fragment = 2131951735;
        public static final int hello_first_fragment = 2131951736;
        public static final int hello_second_fragment = 2131951737;
        public static final int instruction = 2131951740;
        public static final int ip_address = 2131951741;
        public static final int late_color_toast = 2131951743;
        public static final int link = 2131951744;
        public static final int main_activity_click_again_exit = 2131951761;
        public static final int main_activity_notification_sounds_fragment_title = 2131951762;
        public static final int main_activity_orders_fragment_title = 2131951763;
        public static final int main_activity_settings_fragment_title = 2131951764;
        public static final int main_activity_time_durations_fragment_title = 2131951765;
        public static final int menu_ongoing_orders = 2131951788;
        public static final int new_edit_cancel_notification_sounds = 2131951853;
        public static final int new_order_continue_header_order_continue = 2131951854;
        public static final int new_order_notification_sound = 2131951855;
        public static final int next = 2131951856;
        public static final int not_connect_to_wifi = 2131951857;
        public static final int notification_sounds_fragment_cancel_order_sound = 2131951859;
        public static final int notification_sounds_fragment_new_order_sound = 2131951860;
        public static final int notification_sounds_fragment_update_order_sound = 2131951861;
        public static final int ok = 2131951862;
        public static final int onboarding_dialog_sp_kot = 2131951863;
        public static final int onboarding_dialog_sp_pos = 2131951864;
        public static final int onboarding_fragment_btn_back = 2131951865;
        public static final int order_adapter_order_customer_header = 2131951866;
        public static final int order_adapter_order_description = 2131951867;
        public static final int order_adapter_order_header_remove_toast = 2131951868;
        public static final int order_adapter_order_header_toast = 2131951869;
        public static final int order_adapter_order_header_toast_btn_cancel = 2131951870;
        public static final int order_adapter_order_header_toast_btn_ok = 2131951871;
        public static final int order_adapter_order_kot_header = 2131951872;
        public static final int order_adapter_order_status_canceled = 2131951873;
        public static final int order_adapter_order_status_finished = 2131951874;
        public static final int order_adapter_order_status_reopened = 2131951875;
        public static final int order_continue = 2131951876;
        public static final int order_description = 2131951877;
        public static final int order_disappear_time_warning_and_late_colors = 2131951878;
        public static final int order_notification_sound = 2131951879;
        public static final int orders_title = 2131951880;
        public static final int past_order_adapter_order_complete_txt = 2131951882;
        public static final int past_order_adapter_order_kot_header = 2131951883;
        public static final int past_orders = 2131951884;
        public static final int past_orders_dialog_fragment_order_description_note = 2131951885;
        public static final int past_orders_dialog_fragment_order_kot_header = 2131951886;
        public static final int past_orders_toolbar_btn_reopen = 2131951887;
        public static final int past_orders_toolbar_title_past_orders = 2131951888;
        public static final int please_enter_valid_time = 2131951893;
        public static final int please_wait = 2131951894;
        public static final int previous = 2131951896;
        public static final int project_id = 2131951897;
        public static final int reopen_btn_text = 2131951898;
        public static final int reopened = 2131951899;
        public static final int save = 2131951900;
        public static final int second_fragment_label = 2131951905;
        public static final int set_dark_mode = 2131951906;
        public static final int settings = 2131951907;
        public static final int sounds_and_notifications = 2131951910;
        public static final int time_duration = 2131951913;
        public static final int time_durations_fragment_finish_cancel_order_disappear_time = 2131951914;
        public static final int time_durations_fragment_minutes = 2131951915;
        public static final int time_durations_fragment_seconds = 2131951916;
        public static final int time_durations_fragment_time_until_late_color_time = 2131951917;
        public static final int time_durations_fragment_time_until_waring_color_time = 2131951918;
        public static final int time_set_dialog_fragment_enter_valid_time_toast = 2131951919;
        public static final int time_set_dialog_fragment_finish_cancel_order_disappear_time = 2131951920;
        public static final int time_set_dialog_fragment_late_color_toast = 2131951921;
        public static final int time_set_dialog_fragment_seconds = 2131951922;
        public static final int time_set_dialog_fragment_time_until_late_color_time = 2131951923;
        public static final int time_set_dialog_fragment_time_until_waring_color_time = 2131951924;
        public static final int time_set_dialog_fragment_value_must_be_less_than = 2131951925;
        public static final int time_set_dialog_fragment_waring_color_toast = 2131951926;
        public static final int time_until_late_color_seconds = 2131951927;
        public static final int time_until_waring_color_seconds = 2131951928;
        public static final int title_activity_main = 2131951929;
        public static final int update_order_notification_sound = 2131951931;
        public static final int waring_color_toast = 2131951934;
        public static final int wifi_network = 2131951935;

        private string() {
        }
    }

    public static final class drawable {
        public static final int baseline_wifi_off_24 = 2131165317;
        public static final int bg_tool_bar_round = 2131165318;
        public static final int box = 2131165319;
        public static final int btn_red_rounded = 2131165328;
        public static final int btn_teal_rounded = 2131165329;
        public static final int button_rounded = 2131165330;
        public static final int cancel_img = 2131165331;
        public static final int card_view_shape = 2131165332;
        public static final int cart_background_light = 2131165333;
        public static final int cart_list_background = 2131165334;
        public static final int cart_list_footer_background_rounded = 2131165335;
        public static final int cart_list_header_background = 2131165336;
        public static final int cart_list_header_background_rounded = 2131165337;
        public static final int column_breaker = 2131165338;
        public static final int custom_switch_thumb = 2131165339;
        public static final int custom_switch_track = 2131165340;
        public static final int custom_thumb = 2131165341;
        public static final int custom_track = 2131165342;
        public static final int customer_display = 2131165343;
        public static final int darkblue_gradient = 2131165344;
        public static final int default_button_background = 2131165345;
        public static final int default_customer_display_bg = 2131165346;
        public static final int dialog_rounded_background = 2131165352;
        public static final int dot_circle = 2131165353;
        public static final int down_arrow = 2131165354;
        public static final int go_btn_bg = 2131165355;
        public static final int gradient = 2131165356;
        public static final int help_24px = 2131165357;
        public static final int help_background = 2131165358;
        public static final int home = 2131165359;
        public static final int ic_cancel = 2131165368;
        public static final int ic_check_mark = 2131165369;
        public static final int ic_checkmark_circle = 2131165371;
        public static final int ic_chevron_left_black_24dp = 2131165372;
        public static final int ic_chevron_right_black_24dp = 2131165373;
        public static final int ic_complete_icon = 2131165377;
        public static final int ic_completed_white = 2131165378;
        public static final int ic_dark_mode = 2131165379;
        public static final int ic_error = 2131165380;
        public static final int ic_go_back_left_arrow = 2131165382;
        public static final int ic_launcher_background = 2131165385;
        public static final int ic_launcher_foreground = 2131165386;
        public static final int ic_light_mode = 2131165387;
        public static final int ic_menu = 2131165391;
        public static final int ic_sound_volume = 2131165397;
        public static final int ic_time_clock = 2131165398;
        public static final int icon = 2131165399;
        public static final int kot_display = 2131165401;
        public static final int kot_display_image = 2131165402;
        public static final int load_icon = 2131165403;
        public static final int loader_animation = 2131165404;
        public static final int logo = 2131165405;
        public static final int nest_display_24px = 2131165465;
        public static final int onboarding_background = 2131165479;
        public static final int onboarding_logo = 2131165480;
        public static final int onboarding_pos_image = 2131165481;
        public static final int order_continue_shape = 2131165482;
        public static final int outlined_button_bg = 2131165483;
        public static final int perm_device_information_24px = 2131165484;
        public static final int popup_background_rounded = 2131165485;
        public static final int pos = 2131165486;
        public static final int positive_btn = 2131165487;
        public static final int profile = 2131165489;
        public static final int progress_anim = 2131165490;
        public static final int reopend_img = 2131165491;
        public static final int sales_play_name = 2131165492;
        public static final int sales_play_name_logo = 2131165493;
        public static final int send = 2131165494;
        public static final int splash_logo = 2131165495;
        public static final int splash_logo2 = 2131165496;
        public static final int splash_logo_old = 2131165497;
        public static final int splashlogo1 = 2131165498;
        public static final int summary_background = 2131165499;
        public static final int time_0_300_shape = 2131165501;
        public static final int time_300_600_shape = 2131165502;
        public static final int time_600_plus_shape = 2131165503;
        public static final int title_background = 2131165504;
        public static final int triangle = 2131165508;
        public static final int wifi_24px = 2131165510;
        public static final int wifi_err_img = 2131165511;
        public static final int wifi_icon_left = 2131165512;
        public static final int wifi_icon_right = 2131165513;
        public static final int wifi_off_24px = 2131165514;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int connection_approval_fragment_minWidth = 2131100501;
        public static final int custom_splash_footer_height = 2131100502;
        public static final int custom_splash_logo_size = 2131100503;
        public static final int default_button_corner_radius = 2131100505;
        public static final int default_popup_corner_radius = 2131100506;
        public static final int help_logo_height = 2131100560;
        public static final int help_logo_width = 2131100561;
        public static final int input_field_corner_radius = 2131100569;
        public static final int margin_2md = 2131100961;
        public static final int margin_2sm = 2131100962;
        public static final int margin_2xl = 2131100963;
        public static final int margin_3md = 2131100964;
        public static final int margin_3xl = 2131100965;
        public static final int margin_4xl = 2131100966;
        public static final int margin_5xl = 2131100967;
        public static final int margin_lg = 2131100968;
        public static final int margin_md = 2131100969;
        public static final int margin_sm = 2131100970;
        public static final int margin_xl = 2131100971;
        public static final int margin_xm = 2131100972;
        public static final int margin_xs = 2131100973;
        public static final int margin_xxs = 2131100974;
        public static final int onboarding_home_btn_corner_radius = 2131101225;
        public static final int onboarding_icon_size_lg = 2131101226;
        public static final int onboarding_icon_size_md = 2131101227;
        public static final int onboarding_icon_size_sm = 2131101228;
        public static final int padding_2md = 2131101229;
        public static final int padding_2xl = 2131101230;
        public static final int padding_3xl = 2131101231;
        public static final int padding_4xl = 2131101232;
        public static final int padding_5xl = 2131101233;
        public static final int padding_6xl = 2131101234;
        public static final int padding_lg = 2131101235;
        public static final int padding_md = 2131101236;
        public static final int padding_sm = 2131101237;
        public static final int padding_xl = 2131101238;
        public static final int padding_xs = 2131101239;
        public static final int padding_xxs = 2131101240;
        public static final int progress_indicator_size = 2131101248;
        public static final int settings_icon_size = 2131101251;
        public static final int summary_complete_icon_size = 2131101253;
        public static final int text_2md = 2131101254;
        public static final int text_2xl = 2131101255;
        public static final int text_3xl = 2131101256;
        public static final int text_4xl = 2131101257;
        public static final int text_5xl = 2131101258;
        public static final int text_lg = 2131101259;
        public static final int text_md = 2131101260;
        public static final int text_sm = 2131101261;
        public static final int text_xl = 2131101262;
        public static final int text_xs = 2131101263;
        public static final int text_xxl = 2131101264;
        public static final int text_xxs = 2131101265;
        public static final int title_text_size = 2131101266;

        private dimen() {
        }
    }

    public static final class color {
        public static final int DefaultButtonBackgroundColor = 2131034112;
        public static final int DefaultButtonTextColor = 2131034113;
        public static final int accentColor = 2131034139;
        public static final int accentDarkColor = 2131034140;
        public static final int accentRed = 2131034141;
        public static final int addons_item_status_normal_item = 2131034144;
        public static final int arsenic = 2131034147;
        public static final int cancel_red = 2131034162;
        public static final int cartFooterBackgroundColor = 2131034167;
        public static final int cartHeaderBackgroundColor = 2131034168;
        public static final int cartHeaderTextColor = 2131034169;
        public static final int cartListBackgroundColor = 2131034170;
        public static final int cartPrimaryTextColor = 2131034171;
        public static final int cartSecondaryTextColor = 2131034172;
        public static final int charlestonGreen = 2131034173;
        public static final int checkedThumbColor = 2131034174;
        public static final int checkedThumbColorStroke = 2131034175;
        public static final int checkedTrackColor = 2131034176;
        public static final int checkedTrackColorStroke = 2131034177;
        public static final int chineseWhite = 2131034178;
        public static final int colorAccent = 2131034179;
        public static final int colorPrimary = 2131034180;
        public static final int colorPrimaryDark = 2131034181;
        public static final int colorShadow = 2131034182;
        public static final int commentColor = 2131034183;
        public static final int crayola = 2131034184;
        public static final int crimson = 2131034185;
        public static final int crimsonGlory = 2131034186;
        public static final int custom_splash_screen_footer_bg = 2131034187;
        public static final int darkCharcoal = 2131034188;
        public static final int darkViolet = 2131034189;
        public static final int dark_blue = 2131034190;
        public static final int defaultPopupBackgroundColor = 2131034191;
        public static final int defaultPopupOverlayColor = 2131034192;
        public static final int divider = 2131034236;
        public static final int dividerColor = 2131034237;
        public static final int errorColor = 2131034238;
        public static final int gainsBoro = 2131034243;
        public static final int gold = 2131034244;
        public static final int graniteGray = 2131034245;
        public static final int graniteGray2 = 2131034246;
        public static final int gray100 = 2131034247;
        public static final int gray200 = 2131034248;
        public static final int gray300 = 2131034249;
        public static final int gray400 = 2131034250;
        public static final int gray500 = 2131034251;
        public static final int gray600 = 2131034252;
        public static final int gray700 = 2131034253;
        public static final int gray800 = 2131034254;
        public static final int gray900 = 2131034255;
        public static final int green = 2131034256;
        public static final int headerColor = 2131034257;
        public static final int helpPrimaryTextColor = 2131034258;
        public static final int helpSecondaryTextColor = 2131034259;
        public static final int help_background_color = 2131034260;
        public static final int help_background_end_color = 2131034261;
        public static final int help_background_start_color = 2131034262;
        public static final int islamicGreen = 2131034266;
        public static final int keyButtonDangerOutlineColor = 2131034267;
        public static final int keyButtonHighlightOutlineColor = 2131034268;
        public static final int keyButtonOutlineColor = 2131034269;
        public static final int keyButtonTextColor = 2131034270;
        public static final int kot_late_blue = 2131034271;
        public static final int kot_pending_green = 2131034272;
        public static final int kot_warn_yellow = 2131034273;
        public static final int lightBlue = 2131034274;
        public static final int lightSilver = 2131034275;
        public static final int light_blue = 2131034276;
        public static final int listBgColor = 2131034277;
        public static final int mainBg = 2131034713;
        public static final int main_toolbar_back_arrow = 2131034714;
        public static final int main_toolbar_bg = 2131034715;
        public static final int main_toolbar_title = 2131034716;
        public static final int maximumRed = 2131034881;
        public static final int negative_btn = 2131034937;
        public static final int new_green = 2131034938;
        public static final int new_transparent = 2131034939;
        public static final int onboardingPrimaryTextColor = 2131034943;
        public static final int order_fragment_bg = 2131034944;
        public static final int order_header_order_status_cancel = 2131034945;
        public static final int order_header_order_status_finish = 2131034946;
        public static final int order_header_order_status_reopen = 2131034947;
        public static final int order_header_text_color = 2131034948;
        public static final int order_item_status_cancel_item = 2131034949;
        public static final int order_item_status_new_item = 2131034950;
        public static final int order_item_status_normal_item = 2131034951;
        public static final int past_orders_toolbar_reopen_btn_bg = 2131034952;
        public static final int pendindBtnColor = 2131034953;
        public static final int pendingBtnColor = 2131034954;
        public static final int positive_btn = 2131034955;
        public static final int primaryColor = 2131034957;
        public static final int primaryDarkColor = 2131034958;
        public static final int primary_bg = 2131034959;
        public static final int primary_text_color = 2131034964;
        public static final int primary_text_color_lite = 2131034965;
        public static final int prussianBlue = 2131034970;
        public static final int pureBlack = 2131034971;
        public static final int pureBlackColor = 2131034972;
        public static final int pureWhite = 2131034973;
        public static final int pureWhiteColor = 2131034974;
        public static final int re_open_purple = 2131034975;
        public static final int dranetia_blue = 2131034979;
        public static final int secondary_bg = 2131034980;
        public static final int secondary_text_color = 2131034981;
        public static final int secondary_text_color_lite = 2131034982;
        public static final int semiTransparentBlack = 2131034987;
        public static final int settings_fragment_icon_color = 2131034988;
        public static final int silverFoil = 2131034989;
        public static final int spanishGray = 2131034990;
        public static final int splash_screen_bg = 2131034991;
        public static final int splash_screen_bottom_link = 2131034992;
        public static final int splash_screen_title = 2131034993;
        public static final int summaryBackgroundColor = 2131034995;
        public static final int terracotta = 2131035002;
        public static final int textInputBackgroundColor = 2131035003;
        public static final int textInputErrorColor = 2131035004;
        public static final int textInputErrorTextColor = 2131035005;
        public static final int textInputHintColor = 2131035006;
        public static final int textInputPlaceholderTextColor = 2131035007;
        public static final int textInputStrokeColor = 2131035008;
        public static final int textInputTextColor = 2131035009;
        public static final int textPrimaryColor = 2131035010;
        public static final int textSecondaryColor = 2131035011;
        public static final int text_color = 2131035012;
        public static final int text_color_lite = 2131035013;
        public static final int time_0_300 = 2131035014;
        public static final int time_300_600 = 2131035015;
        public static final int time_600 = 2131035016;
        public static final int time_600_plus = 2131035017;
        public static final int time_set_dialog_fragment_cancel_btn_txt = 2131035018;
        public static final int time_set_dialog_fragment_save_btn_txt = 2131035019;
        public static final int toolbar_back_icon = 2131035020;
        public static final int toolbar_title = 2131035021;
        public static final int transparent = 2131035024;
        public static final int transparentColor = 2131035025;
        public static final int triadic = 2131035026;
        public static final int triadic2 = 2131035027;
        public static final int trueBlue = 2131035028;
        public static final int ufoGreen = 2131035029;
        public static final int uncheckedThumbColor = 2131035030;
        public static final int uncheckedThumbColorStroke = 2131035031;
        public static final int uncheckedTrackColor = 2131035032;
        public static final int uncheckedTrackColorStroke = 2131035033;
        public static final int verification_btn_text_color = 2131035034;
        public static final int view_divider = 2131035035;
        public static final int violet = 2131035036;
        public static final int white = 2131035038;

        private color() {
        }
    }

    public static final class font {
        public static final int font_open_sans_bold = 2131230720;
        public static final int font_open_sans_regular = 2131230721;
        public static final int font_roboto_bold = 2131230722;
        public static final int font_roboto_regular = 2131230723;
        public static final int opensans = 2131230724;
        public static final int opensansbold = 2131230725;
        public static final int roboto_bold = 2131230726;
        public static final int roboto_light_300 = 2131230727;
        public static final int roboto_medium_500 = 2131230728;
        public static final int roboto_regular = 2131230729;
        public static final int roboto_regular_400 = 2131230730;
        public static final int roboto_thin_100 = 2131230731;

        private font() {
        }
    }

    public static final class attr {
        public static final int fontPrimaryBold = 2130903591;
        public static final int fontPrimaryRegular = 2130903592;
        public static final int fontSecondaryBold = 2130903601;
        public static final int fontSecondaryRegular = 2130903602;

        private attr() {
        }
    }

    public static final class style {
        public static final int AlertDialogButtonStyle = 2132017154;
        public static final int AlertMessageTextStyle = 2132017155;
        public static final int AlertTitleTextStyle = 2132017156;
        public static final int AppBarOverlay = 2132017166;
        public static final int AppMaterialTheme = 2132017167;
        public static final int AppTheme = 2132017168;
        public static final int AppbarTextStyle = 2132017169;
        public static final int CustomAlertDialogTheme = 2132017450;
        public static final int CustomMaterialSwitch = 2132017451;
        public static final int DefaultButtonStyle = 2132017452;
        public static final int OverlayStyle = 2132017473;
        public static final int PopupWindowStyle = 2132017488;
        public static final int TextInputHintTextStyle = 2132017719;
        public static final int TransparentDialog = 2132017939;

        private style() {
        }
    }
}
