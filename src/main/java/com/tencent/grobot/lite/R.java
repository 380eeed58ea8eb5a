package com.tencent.grobot.lite;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static final int helpTitle = 2130903041;
    }

    public static final class color {
        private color() {}

        public static final int bottom_cutline = 2131099681;
        public static final int btn_disable = 2131099692;
        public static final int dialog_bg_color = 2131099755;
        public static final int dialog_ticket_text_color = 2131099756;
        public static final int dialog_title_bg = 2131099757;
        public static final int feedback_bg_disable = 2131099764;
        public static final int feedback_bg_normal = 2131099765;
        public static final int form_image_cannot_select = 2131099770;
        public static final int form_image_selected = 2131099771;
        public static final int form_item_default = 2131099772;
        public static final int form_item_nomral = 2131099773;
        public static final int form_item_selected = 2131099774;
        public static final int form_text_color = 2131099775;
        public static final int form_text_lint_color = 2131099776;
        public static final int help_item_info = 2131099777;
        public static final int help_item_title = 2131099778;
        public static final int hot_item_cutline = 2131099781;
        public static final int normal_text_hint_color = 2131099990;
        public static final int normal_yellow_bg_color = 2131099991;
        public static final int white = 2131100042;
        public static final int black = 2131099680;
        public static final int title_bg = 2131100019;
        public static final int chat_bg = 2131099699;
        public static final int red = 2131100004;
        public static final int input_text_color = 2131099948;
        public static final int input_hint_text_color = 2131099947;
        public static final int input_cursor_bg = 2131099946;
        public static final int chat_history_text_color = 2131099700;
        public static final int normal_text_click_color = 2131099987;
        public static final int chat_msg_url_color = 2131099701;
        public static final int feedback_text_normal = 2131099767;
        public static final int feedback_text_disable = 2131099766;
        public static final int normal_text_color = 2131099988;
        public static final int normal_text_disable_color = 2131099989;
        public static final int option_text_color = 2131099995;
    }

    public static final class drawable {
        private drawable() {}

        public static final int bg_bottom = 2131230818;
        public static final int bg_btn_yellow_disable = 2131230821;
        public static final int bg_btn_yellow_enable = 2131230822;
        public static final int bg_dialog_content = 2131230824;
        public static final int bg_feedback_item = 2131230826;
        public static final int bg_hotlist = 2131230829;
        public static final int bg_left = 2131230831;
        public static final int bg_option = 2131230832;
        public static final int bg_queslist = 2131230836;
        public static final int bg_server = 2131230837;
        public static final int bg_table_item = 2131230838;
        public static final int bg_table_selection_item = 2131230839;
        public static final int bg_ticket_item = 2131230840;
        public static final int bg_ticket_reply = 2131230841;
        public static final int bg_user = 2131230842;

        public static final int ratingbar = 2131231033;
        public static final int star_1 = 2131231041;
        public static final int star_2 = 2131231042;
        public static final int msg_fail = 2131231012;
        public static final int msg_sending = 2131231013;
        public static final int bg_close = 2131230823;
        public static final int help_item_selector = 2131230925;
        public static final int icon_form = 2131230991;
        public static final int photo_select_oval_selector = 2131231030;
        public static final int pic_delete = 2131231031;
        public static final int bg_btn_form_commit = 2131230819;
        public static final int bg_btn_form_commit_disable = 2131230820;
        public static final int im_stop = 2131230999;
        public static final int im_manual = 2131230998;
        public static final int icon_arrow = 2131230989;
        public static final int icon_close = 2131230990;
        public static final int icon_grobot = 2131230992;
        public static final int icon_send = 2131230993;
        public static final int bg_image_close = 2131230830;
        public static final int im_bottom_action_bg = 2131230996;
        public static final int bg_feedback_item_enable = 2131230828;
        public static final int bg_feedback_item_disable = 2131230827;
        public static final int input_cursor_bg = 2131231000;
        public static final int ticket_submit_up = 2131231045;
        public static final int ticket_submit_down = 2131231044;
        public static final int form_icon_plus = 2131230919;
        public static final int form_arrow = 2131230918;
        public static final int form_scroll_bar = 2131230920;
        public static final int icon_useless = 2131230995;
        public static final int icon_useful = 2131230994;
        public static final int im_greenpoint = 2131230997;
    }

    public static final class id {
        private id() {}

        public static final int bottom_cutline = 2131296364;
        public static final int chat_content = 2131296385;
        public static final int root = 2131296727;
        public static final int star = 2131296801;
        public static final int scrollView = 2131296738;
        public static final int content = 2131296409;
        public static final int contentLayout = 2131296410;
        public static final int item_title1 = 2131296606;
        public static final int item_title2 = 2131296607;
        public static final int item_title3 = 2131296608;
        public static final int item_title4 = 2131296609;
        public static final int icon_help = 2131296568;
        public static final int likeUnlikeLayout = 2131296617;
        public static final int item_arrow1 = 2131296597;
        public static final int item_arrow2 = 2131296598;
        public static final int item_arrow3 = 2131296599;
        public static final int item_arrow4 = 2131296600;
        public static final int item_arrow = 2131296596;
        public static final int replyText = 2131296711;
        public static final int item_1 = 2131296592;
        public static final int item_2 = 2131296593;
        public static final int item_3 = 2131296594;
        public static final int item_4 = 2131296595;
        public static final int item_cutline1 = 2131296601;
        public static final int item_cutline2 = 2131296602;
        public static final int item_cutline3 = 2131296603;
        public static final int item_root = 2131296604;

        public static final int ratingbar = 2131296706;
        public static final int tv_submit = 2131296858;
        public static final int commitBtn = 2131296403;
        public static final int text = 2131296828;
        public static final int title = 2131296844;
        public static final int deleteBtn = 2131296436;
        public static final int tv_divider_after = 2131296857;
        public static final int picLayout = 2131296676;
        public static final int image = 2131296573;
        public static final int icon = 2131296565;
        public static final int manualAction = 2131296630;
        public static final int progress = 2131296679;

        public static final int spinner = 2131296794;
        public static final int hot_container = 2131296489;
        public static final int server_content = 2131296768;
        public static final int closeBtn = 2131296391;
        public static final int im_action = 2131296571;
        public static final int inputView = 2131296586;
        public static final int input_content = 2131296587;
        public static final int input_send = 2131296589;
        public static final int optionView = 2131296660;
        public static final int chatView = 2131296384;
        public static final int option_text_item_layout = 2131296663;
        public static final int v_divider = 2131296917;
        public static final int content_text = 2131296412;
        public static final int infoText = 2131296583;
        public static final int moreText = 2131296637;
        public static final int cancelAction = 2131296376;
        public static final int item_text = 2131296605;
        public static final int tv_divider = 2131296856;
        public static final int list_help = 2131296623;
        public static final int desc = 2131296437;
        public static final int im_container = 2131296572;
        public static final int staffName = 2131296799;
        public static final int send_err_layout = 2131296766;
        public static final int icon_head = 2131296567;
        public static final int timeText = 2131296842;
        public static final int sending_layout = 2131296767;
        public static final int statusPoint = 2131296803;
        public static final int feedbackLayout = 2131296468;
        public static final int pullRefresh_content = 2131296695;
        public static final int pullRefresh_arrow = 2131296694;
        public static final int pullRefresh_reality_content = 2131296696;
        public static final int actionBtn = 2131296296;

        public static final int et_year = 2131296462;
        public static final int et_month = 2131296461;
        public static final int et_day = 2131296460;
        public static final int ll_time = 2131296625;
        public static final int pullRefresh_text = 2131296697;
        public static final int input_inputtext = 2131296588;
    }

    public static final class layout {
        private layout() {}

        public static final int chat_feedback = 2131492897;

        public static final int option_text_item = 2131493047;
        public static final int help_item = 2131492942;
        public static final int inputview_layout = 2131493017;
        public static final int dialog_ticket = 2131492932;

        public static final int recyclerview_header_layout = 2131493048;

        public static final int chat_form_item = 2131492898;
        public static final int grobot_mainview_layout = 2131492941;
        public static final int ticket_image_item = 2131493054;

        public static final int im_bottom_action = 2131493013;
        public static final int chat_text_server = 2131492903;
        public static final int form_spinner_item = 2131492936;
        public static final int im_notification = 2131493015;
        public static final int listques_item = 2131493023;
        public static final int formitem_text = 2131492939;
        public static final int form_image_item = 2131492934;
        public static final int formitem_time = 2131492940;
        public static final int ticket_replyview = 2131493055;
        public static final int ticketitem_selection = 2131493058;
        public static final int im_bottom_status = 2131493014;
        public static final int formitem_select = 2131492938;
        public static final int chat_list_option = 2131492899;
        public static final int ticketitem_picview = 2131493057;
        public static final int ticketitem_text = 2131493059;
        public static final int ticket_ticketlist_item = 2131493056;
        public static final int chat_ticket_item = 2131492904;
        public static final int chat_ticket_star_item = 2131492905;
        public static final int formitem_picview = 2131492937;

        public static final int im_server_text = 2131493016;
        public static final int chat_text_info = 2131492901;
        public static final int form_sipnner_layout = 2131492935;
        public static final int chat_text_self = 2131492902;
        public static final int dialog_text = 2131492931;

        public static final int chat_loading_dot = 2131492900;
        public static final int dialog_form = 2131492928;
    }

    public static final class string {
        private string() {}

        public static final int helpful = 2131755129;
        public static final int incorrect = 2131755306;
        public static final int more = 2131755310;
        public static final int other = 2131755322;
        public static final int photo_commit_btn = 2131755328;
        public static final int star_title = 2131755345;
        public static final int form_entrance = 2131755116;
        public static final int form_info_reply = 2131755119;
        public static final int form_upload_desc = 2131755120;
        public static final int im_ready_msg_notenough = 2131755291;
        public static final int im_stopservice = 2131755292;
        public static final int form_commit_btn = 2131755115;
        public static final int imcomplete = 2131755294;
        public static final int ticket_replay_title = 2131755379;
        public static final int ticket_submit = 2131755380;
        public static final int input_hint = 2131755307;
        public static final int useless = 2131755637;
        public static final int im_manual = 2131755289;
        public static final int im_stopwaiting = 2131755293;

        public static final int im_ready_enter_intro = 2131755290;
        public static final int im_info_create_manualfail = 2131755276;
        public static final int chat_history_no_more = 2131755065;
        public static final int ticket_entrance = 2131755378;
        public static final int im_info_queuing_quit = 2131755284;
        public static final int im_info_queuing_succ = 2131755285;
        public static final int form_info_commit_fail = 2131755117;
        public static final int chat_history_text = 2131755066;
        public static final int im_info_queuing_tip = 2131755286;
        public static final int im_info_score_over3 = 2131755287;
        public static final int im_info_score_under3 = 2131755288;
        public static final int form_info_commit_succ = 2131755118;
        public static final int im_info_dialog_clsoe = 2131755277;
        public static final int im_info_queuing = 2131755281;
        public static final int im_info_queuing_order = 2131755282;
        public static final int im_exist = 2131755275;
        public static final int im_info_dialog_over_120s = 2131755278;
        public static final int im_info_dialog_quit = 2131755280;
        public static final int im_info_queuing_outtime = 2131755283;
        public static final int im_info_dialog_over_180s = 2131755279;
    }

    public static final class style {
        private style() {}

        public static final int fiveRatingBar = 2131821120;
    }
}
