package com.huawei.android.hms.push;

public final class R {

    public static final class color {
        public static final int upsdk_black = 2131100264;
        public static final int upsdk_blue_text_007dff = 2131100265;
        public static final int upsdk_category_button_select_pressed = 2131100266;
        public static final int upsdk_category_button_select_stroke = 2131100267;
        public static final int upsdk_white = 2131100268;
        private color() {
        }
    }

    public static final class dimen {
        public static final int upsdk_dialog_content_size = 2131166030;
        public static final int upsdk_dialog_subtitle_size = 2131166031;
        private dimen() {
        }
    }

    public static final class drawable {
        public static final int upsdk_btn_emphasis_normal_layer = 2131231584;
        public static final int upsdk_cancel_normal = 2131231585;
        public static final int upsdk_cancel_pressed = 2131231586;
        public static final int upsdk_third_download_bg = 2131231587;
        public static final int upsdk_update_all_button = 2131231588;
        private drawable() {
        }
    }

    public static final class id {
        public static final int action = 2131296320;
        public static final int appsize_textview = 2131296379;
        public static final int big_pic = 2131296395;
        public static final int cancel_imageview = 2131296480;
        public static final int content_layout = 2131296551;
        public static final int content_textview = 2131296552;
        public static final int divider = 2131296577;
        public static final int download_info_progress = 2131296578;
        public static final int hms_message_text = 2131296699;
        public static final int hms_progress_bar = 2131296700;
        public static final int hms_progress_text = 2131296701;
        public static final int icon = 2131296708;
        public static final int line1 = 2131296869;
        public static final int line3 = 2131296870;
        public static final int linear_buttons = 2131296873;
        public static final int linear_icons = 2131296874;
        public static final int name = 2131297064;
        public static final int name_layout = 2131297065;
        public static final int name_textview = 2131297066;
        public static final int right_btn = 2131297196;
        public static final int size = 2131297345;
        public static final int size_layout = 2131297346;
        public static final int small_btn = 2131297350;
        public static final int smallicon = 2131297351;
        public static final int status_bar_latest_event_content = 2131297381;
        public static final int text = 2131297430;
        public static final int third_app_dl_progress_text = 2131297450;
        public static final int third_app_dl_progressbar = 2131297451;
        public static final int third_app_warn_text = 2131297452;
        public static final int title = 2131297455;
        public static final int version = 2131297857;
        public static final int version_layout = 2131297858;
        public static final int version_textview = 2131297859;
        private id() {
        }
    }

    public static final class layout {
        public static final int hms_download_progress = 2131493177;
        public static final int hwpush_buttons_layout = 2131493178;
        public static final int hwpush_icons_layout = 2131493179;
        public static final int hwpush_layout2 = 2131493180;
        public static final int hwpush_layout4 = 2131493181;
        public static final int hwpush_layout7 = 2131493182;
        public static final int hwpush_layout8 = 2131493183;
        public static final int upsdk_app_dl_progress_dialog = 2131493360;
        public static final int upsdk_ota_update_view = 2131493361;
        private layout() {
        }
    }

    public static final class string {
        public static final int connect_server_fail_prompt_toast = 2131820929;
        public static final int getting_message_fail_prompt_toast = 2131820990;
        public static final int hms_abort = 2131821012;
        public static final int hms_abort_message = 2131821013;
        public static final int hms_bindfaildlg_message = 2131821014;
        public static final int hms_bindfaildlg_title = 2131821015;
        public static final int hms_cancel = 2131821016;
        public static final int hms_check_failure = 2131821017;
        public static final int hms_check_no_update = 2131821018;
        public static final int hms_checking = 2131821019;
        public static final int hms_confirm = 2131821020;
        public static final int hms_download_failure = 2131821021;
        public static final int hms_download_no_space = 2131821022;
        public static final int hms_download_retry = 2131821023;
        public static final int hms_downloading = 2131821024;
        public static final int hms_downloading_loading = 2131821025;
        public static final int hms_downloading_new = 2131821026;
        public static final int hms_gamebox_name = 2131821027;
        public static final int hms_install = 2131821028;
        public static final int hms_install_message = 2131821029;
        public static final int hms_push_channel = 2131821030;
        public static final int hms_retry = 2131821031;
        public static final int hms_update = 2131821032;
        public static final int hms_update_message = 2131821033;
        public static final int hms_update_message_new = 2131821034;
        public static final int hms_update_title = 2131821035;
        public static final int no_available_network_prompt_toast = 2131821165;
        public static final int third_app_dl_cancel_download_prompt_ex = 2131821335;
        public static final int third_app_dl_install_failed = 2131821336;
        public static final int third_app_dl_sure_cancel_download = 2131821337;
        public static final int upsdk_app_dl_installing = 2131821380;
        public static final int upsdk_app_download_info_new = 2131821381;
        public static final int upsdk_app_size = 2131821382;
        public static final int upsdk_app_version = 2131821383;
        public static final int upsdk_cancel = 2131821384;
        public static final int upsdk_checking_update_prompt = 2131821385;
        public static final int upsdk_choice_update = 2131821386;
        public static final int upsdk_detail = 2131821387;
        public static final int upsdk_install = 2131821388;
        public static final int upsdk_ota_app_name = 2131821389;
        public static final int upsdk_ota_cancel = 2131821390;
        public static final int upsdk_ota_force_cancel_new = 2131821391;
        public static final int upsdk_ota_notify_updatebtn = 2131821392;
        public static final int upsdk_ota_title = 2131821393;
        public static final int upsdk_update_check_no_new_version = 2131821394;
        public static final int upsdk_updating = 2131821395;
        private string() {
        }
    }

    public static final class style {
        public static final int upsdkDlDialog = 2131886839;
        private style() {
        }
    }

    private R() {
    }
}
