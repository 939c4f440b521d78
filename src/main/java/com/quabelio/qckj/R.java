package com.quabelio.qckj;

public final class R {

    public static final class anim {
        public static final int disc_bar_in_rotate = 2130772035;
        public static final int disc_bar_out_rotate = 2130772036;
        public static final int disc_rotate = 2130772037;
        public static final int word_scale = 2130772086;

        private anim() {
        }
    }

    public static final class attr {
        public static final int decimalPointLength = 2130903480;
        public static final int disableAngle = 2130903490;
        public static final int duration = 2130903625;
        public static final int isClockwise = 2130903791;
        public static final int isDecimal = 2130903792;
        public static final int isRound = 2130903796;
        public static final int isShowPercentText = 2130903797;
        public static final int maxProgress = 2130904185;
        public static final int neiYuanColor = 2130904257;
        public static final int progress = 2130904383;
        public static final int ringColor = 2130904421;
        public static final int ringProgressColor = 2130904422;
        public static final int ringRadius = 2130904423;
        public static final int ringWidth = 2130904424;
        public static final int startAngle = 2130904583;
        public static final int textColor = 2130904698;
        public static final int textSize = 2130904716;
        public static final int useAnimation = 2130904822;

        private attr() {
        }
    }

    public static final class color {
        public static final int background_f2 = 2131034155;
        public static final int black = 2131034166;
        public static final int black_33 = 2131034177;
        public static final int blue = 2131034190;
        public static final int blue_00 = 2131034191;
        public static final int blue_press = 2131034211;
        public static final int c_icon = 2131034231;
        public static final int c_icon_normal = 2131034232;
        public static final int colorPrimaryAlpha = 2131034255;
        public static final int colorPrimaryAlpha1 = 2131034256;
        public static final int colorText = 2131034259;
        public static final int gray_33 = 2131034515;
        public static final int gray_332 = 2131034516;
        public static final int gray_44 = 2131034518;
        public static final int gray_61 = 2131034521;
        public static final int gray_66 = 2131034522;
        public static final int gray_99 = 2131034527;
        public static final int gray_AB = 2131034528;
        public static final int gray_ban = 2131034531;
        public static final int gray_d4 = 2131034536;
        public static final int gray_d7 = 2131034537;
        public static final int gray_dd = 2131034538;
        public static final int gray_ea = 2131034540;
        public static final int gray_f2 = 2131034541;
        public static final int gray_f6 = 2131034542;
        public static final int gray_press = 2131034543;
        public static final int green = 2131034545;
        public static final int green1 = 2131034546;
        public static final int green2 = 2131034547;
        public static final int green_press = 2131034548;
        public static final int green_qian = 2131034549;
        public static final int hint_color = 2131034563;
        public static final int home_green = 2131034564;
        public static final int home_text_color = 2131034565;
        public static final int home_title = 2131034566;
        public static final int image_bg = 2131034569;
        public static final int orange = 2131035184;
        public static final int orange_ff = 2131035185;
        public static final int orange_ff2 = 2131035186;
        public static final int orange_press = 2131035187;
        public static final int red = 2131035218;
        public static final int top_color1 = 2131035268;
        public static final int top_color2 = 2131035269;
        public static final int transparent = 2131035271;
        public static final int transparent_half = 2131035272;
        public static final int transparent_half_darker = 2131035273;
        public static final int transparent_half_darker_darker = 2131035274;
        public static final int transparent_half_darker_darker_dark = 2131035275;
        public static final int white = 2131035324;
        public static final int white_half = 2131035333;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_announcement = 2131165340;
        public static final int bg_base_dialog = 2131165341;
        public static final int bg_invite_share = 2131165343;
        public static final int bg_invite_share_1 = 2131165344;
        public static final int bg_login = 2131165345;
        public static final int bg_main_54000000 = 2131165346;
        public static final int bg_main_54000000111 = 2131165347;
        public static final int bg_pop_invite = 2131165349;
        public static final int bg_pop_invite2 = 2131165350;
        public static final int bg_pop_share_common = 2131165351;
        public static final int bg_red_envelope_chat = 2131165352;
        public static final int bg_reward_loading_1 = 2131165353;
        public static final int bg_reward_loading_2 = 2131165354;
        public static final int bg_share_common_save = 2131165355;
        public static final int bg_solid_ff_10 = 2131165356;
        public static final int bg_update_version_2 = 2131165357;
        public static final int bg_update_version_btn = 2131165358;
        public static final int game_buy1 = 2131165539;
        public static final int game_buy1_sel = 2131165540;
        public static final int game_buy2 = 2131165541;
        public static final int game_buy2_sel = 2131165542;
        public static final int game_center = 2131165543;
        public static final int game_coin = 2131165544;
        public static final int game_coin_icon = 2131165545;
        public static final int game_coin_sel = 2131165546;
        public static final int game_disc = 2131165547;
        public static final int game_disc_light = 2131165548;
        public static final int game_level = 2131165549;
        public static final int game_level_title = 2131165550;
        public static final int game_line = 2131165551;
        public static final int game_pin = 2131165552;
        public static final int game_share = 2131165553;
        public static final int game_share_sel = 2131165554;
        public static final int game_start_sel = 2131165555;
        public static final int game_title = 2131165556;
        public static final int game_word0 = 2131165557;
        public static final int game_word1 = 2131165558;
        public static final int game_wordblank = 2131165559;
        public static final int game_wx_text = 2131165560;
        public static final int icon_default = 2131165620;
        public static final int icon_pop_red_animat = 2131165623;
        public static final int icon_pop_red_fix = 2131165624;
        public static final int icon_pop_red_progress = 2131165625;
        public static final int icon_pop_red_random = 2131165626;
        public static final int index_pin = 2131165627;
        public static final int index_rect = 2131165628;
        public static final int index_start = 2131165629;
        public static final int index_start_sel = 2131165630;
        public static final int index_title = 2131165631;
        public static final int pop_ad_reward_btn_bg = 2131166294;
        public static final int pop_ad_reward_cancel = 2131166295;
        public static final int pop_bg_reward = 2131166296;
        public static final int pop_bg_reward2 = 2131166297;
        public static final int pop_bg_reward3 = 2131166298;
        public static final int pop_bg_update_version_1 = 2131166299;
        public static final int word_btn_sel = 2131166422;

        private drawable() {
        }
    }

    public static final class id {
        public static final int answerViewGroup = 2131230845;
        public static final int answerViewInclude = 2131230846;
        public static final int block_view = 2131230989;
        public static final int btnCancel = 2131231002;
        public static final int btnCopyInviteCode = 2131231005;
        public static final int btnReceive = 2131231006;
        public static final int btnReport = 2131231007;
        public static final int btnSave = 2131231008;
        public static final int btnSmallWithdrawal = 2131231009;
        public static final int btnToken = 2131231010;
        public static final int btnUpdate = 2131231011;
        public static final int btn_game_start = 2131231014;
        public static final int btn_go = 2131231015;
        public static final int btn_go_msec = 2131231016;
        public static final int btn_gridview_item = 2131231017;
        public static final int btn_leave = 2131231018;
        public static final int btn_open_drama_gallery = 2131231019;
        public static final int btn_unlock = 2131231020;
        public static final int cardAdLayout = 2131231045;
        public static final int circleprogress = 2131231074;
        public static final int cl_share_menu = 2131231076;
        public static final int codeEt = 2131231089;
        public static final int container = 2131231107;
        public static final int cv_content = 2131231126;
        public static final int cv_content_0 = 2131231127;
        public static final int et_drama_index = 2131231452;
        public static final int et_drama_msec = 2131231453;
        public static final int flAd = 2131231475;
        public static final int fl_container = 2131231477;
        public static final int gridview = 2131231519;
        public static final int imgAvatar = 2131231564;
        public static final int iv1 = 2131231589;
        public static final int iv2 = 2131231590;
        public static final int ivAvatar = 2131231591;
        public static final int ivBg = 2131231592;
        public static final int ivCode = 2131231593;
        public static final int ivCodeInvite = 2131231594;
        public static final int ivFudaiCash = 2131231597;
        public static final int ivGoldNum = 2131231598;
        public static final int ivGoldNum1 = 2131231599;
        public static final int ivGoldNum2 = 2131231600;
        public static final int ivGoldNumCash = 2131231601;
        public static final int ivLogo = 2131231602;
        public static final int ivRedAdCenter = 2131231604;
        public static final int ivRedAdLeft = 2131231605;
        public static final int ivRedAdRight = 2131231606;
        public static final int ivRedClick = 2131231607;
        public static final int ivRedEnvelopeFix = 2131231608;
        public static final int ivRedEnvelopeRandom = 2131231609;
        public static final int ivRedProgress = 2131231610;
        public static final int ivRewardRedAnimat = 2131231611;
        public static final int ivRewardRedFix = 2131231612;
        public static final int ivRewardRedRandom = 2131231613;
        public static final int ksVideoLayout = 2131231700;
        public static final int layoutAd = 2131232801;
        public static final int layoutAd_top = 2131232802;
        public static final int layoutFragmentDj = 2131232804;
        public static final int layoutFragmentRedEnvelope = 2131232805;
        public static final int layoutProgress = 2131232806;
        public static final int layoutRoot = 2131232807;
        public static final int layoutShareLocal = 2131232808;
        public static final int layoutTop = 2131232809;
        public static final int layoutUpdate = 2131232810;
        public static final int layoutUser = 2131232811;
        public static final int layout_disc = 2131232813;
        public static final int layout_root = 2131232826;
        public static final int layout_word_sel = 2131232829;
        public static final int llButton = 2131232849;
        public static final int llCopyLink = 2131232851;
        public static final int llLocalSave = 2131232852;
        public static final int llSubjectRoot = 2131232853;
        public static final int llWxFriend = 2131232854;
        public static final int llWxShare = 2131232855;
        public static final int ll_content = 2131232860;
        public static final int local_button = 2131232873;
        public static final int login_phone_bt_agree = 2131232874;
        public static final int login_phone_tv_code = 2131232875;
        public static final int mWebView = 2131232889;
        public static final int phoneEt = 2131233277;
        public static final int progressView = 2131233305;
        public static final int recyclerView = 2131233360;
        public static final int rl1 = 2131233380;
        public static final int rl2 = 2131233381;
        public static final int rlDj = 2131233382;
        public static final int rlGoldNum = 2131233384;
        public static final int rlKsVideo = 2131233385;
        public static final int rlRedAd = 2131233388;
        public static final int rlRedEnvelope = 2131233389;
        public static final int rlRoot = 2131233390;
        public static final int rlSplash = 2131233392;
        public static final int rlWeb = 2131233393;
        public static final int spb_horizontal = 2131233570;
        public static final int text_music_title = 2131233654;
        public static final int tv1 = 2131233761;
        public static final int tv2 = 2131233762;
        public static final int tv3 = 2131233763;
        public static final int tvCode = 2131233765;
        public static final int tvContent = 2131233766;
        public static final int tvCount = 2131233767;
        public static final int tvDesc = 2131233768;
        public static final int tvDismiss = 2131233769;
        public static final int tvGoldNum = 2131233771;
        public static final int tvName = 2131233772;
        public static final int tv_cancel = 2131233788;
        public static final int tv_content = 2131233791;
        public static final int tv_count = 2131233792;
        public static final int tv_fu_dai = 2131233800;
        public static final int tv_fudai_jinbi = 2131233801;
        public static final int tv_info = 2131233803;
        public static final int tv_local_text = 2131233804;
        public static final int tv_ok = 2131233822;
        public static final int viewSpace = 2131233900;
        public static final int view_disc = 2131233901;
        public static final int view_disc_bar = 2131233902;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_common_web = 2131427374;
        public static final int activity_drama_detail = 2131427375;
        public static final int activity_login_phone = 2131427378;
        public static final int activity_main = 2131427379;
        public static final int activity_splash = 2131427384;
        public static final int dialog_agreement = 2131427434;
        public static final int dialog_announcement = 2131427435;
        public static final int dialog_clean_catch = 2131427436;
        public static final int dialog_invite = 2131427437;
        public static final int dialog_share_common = 2131427438;
        public static final int dialog_update_version = 2131427439;
        public static final int fragment_he_video = 2131427504;
        public static final int fragment_play_music = 2131427508;
        public static final int fragment_red_envelope = 2131427510;
        public static final int fragment_video = 2131427512;
        public static final int gb_view_layout_music_word_select = 2131427513;
        public static final int gb_view_play_music = 2131427514;
        public static final int gb_view_play_music_disc = 2131427515;
        public static final int item_red_envelope_ad = 2131427526;
        public static final int item_red_envelope_chat = 2131427527;
        public static final int item_red_envelope_red = 2131427528;
        public static final int layout_gb_main_home_answer_group = 2131427823;
        public static final int pop_ad_reward = 2131427996;
        public static final int pop_ad_reward2 = 2131427997;
        public static final int pop_ad_reward_loading = 2131427998;
        public static final int self_ui_gridview_item = 2131428022;
        public static final int view_reward_progress = 2131428081;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_back_white = 2131558418;
        public static final int ic_tx_1 = 2131558420;
        public static final int icon_cancel_1 = 2131558421;
        public static final int icon_classroom = 2131558422;
        public static final int icon_clean_catch = 2131558423;
        public static final int icon_close_white = 2131558424;
        public static final int icon_custom_service = 2131558425;
        public static final int icon_gaobiao_pao = 2131558426;
        public static final int icon_gold_1 = 2131558427;
        public static final int icon_invite_bottom_bg = 2131558428;
        public static final int icon_invite_copy_link = 2131558429;
        public static final int icon_invite_friend = 2131558430;
        public static final int icon_invite_local = 2131558431;
        public static final int icon_invite_wx = 2131558432;
        public static final int icon_red_envelope_no_receiver = 2131558433;
        public static final int icon_red_envelope_receiver = 2131558434;
        public static final int logo = 2131558437;
        public static final int video_hot = 2131558454;
        public static final int video_tab1 = 2131558455;
        public static final int video_tab2 = 2131558456;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int accept_the_gold_coins = 2131689472;

        private raw() {
        }
    }

    public static final class string {
        public static final int appName = 2131755074;
        public static final int fdf = 2131755382;
        public static final int fdf1 = 2131755383;
        public static final int fdf12 = 2131755384;
        public static final int fdf2 = 2131755385;
        public static final int fdf3 = 2131755386;

        private string() {
        }
    }

    public static final class style {
        public static final int AlertDialogStyle = 2131820549;
        public static final int Base_Theme_MyTheme = 2131820663;
        public static final int Theme_MyTheme = 2131821221;
        public static final int Theme_Translate = 2131821222;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CircleProgress_decimalPointLength = 0;
        public static final int CircleProgress_disableAngle = 1;
        public static final int CircleProgress_duration = 2;
        public static final int CircleProgress_isClockwise = 3;
        public static final int CircleProgress_isDecimal = 4;
        public static final int CircleProgress_isRound = 5;
        public static final int CircleProgress_isShowPercentText = 6;
        public static final int CircleProgress_maxProgress = 7;
        public static final int CircleProgress_neiYuanColor = 8;
        public static final int CircleProgress_progress = 9;
        public static final int CircleProgress_ringColor = 10;
        public static final int CircleProgress_ringProgressColor = 11;
        public static final int CircleProgress_ringRadius = 12;
        public static final int CircleProgress_ringWidth = 13;
        public static final int CircleProgress_startAngle = 14;
        public static final int CircleProgress_textColor = 15;
        public static final int CircleProgress_textSize = 16;
        public static final int CircleProgress_useAnimation = 17;
        public static final int[] CircleProgress = {R.attr.decimalPointLength, R.attr.disableAngle, R.attr.duration, R.attr.isClockwise, R.attr.isDecimal, R.attr.isRound, R.attr.isShowPercentText, R.attr.maxProgress, R.attr.neiYuanColor, R.attr.progress, R.attr.ringColor, R.attr.ringProgressColor, R.attr.ringRadius, R.attr.ringWidth, R.attr.startAngle, R.attr.textColor, R.attr.textSize, R.attr.useAnimation};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int file_path = 2131951625;
        public static final int network_security_config = 2131951634;

        private xml() {
        }
    }

    private R() {
    }
}
