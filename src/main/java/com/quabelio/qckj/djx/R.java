package com.quabelio.qckj.djx;

public final class R {
    private R() {}

    public static final class color {
        public static final int banner_1 = 2131034161;
        public static final int banner_2 = 2131034162;
        public static final int bg = 2131034164;
        public static final int black = 2131034166;
        public static final int blackAlpha10 = 2131034167;
        public static final int blackAlpha20 = 2131034168;
        public static final int blackAlpha45 = 2131034169;
        public static final int blackAlpha50 = 2131034170;
        public static final int blackAlpha55 = 2131034171;
        public static final int blackAlpha60 = 2131034172;
        public static final int blackAlpha70 = 2131034173;
        public static final int blackAlpha80 = 2131034174;
        public static final int blackAlpha85 = 2131034175;
        public static final int blackAlpha95 = 2131034176;
        public static final int blue = 2131034190;
        public static final int colorAccent = 2131034250;
        public static final int colorAccentAlpha60 = 2131034251;
        public static final int colorGray = 2131034253;
        public static final int colorPrimary = 2131034254;
        public static final int colorPrimaryDark = 2131034257;
        public static final int colorTextPrimary = 2131034260;
        public static final int colorTextPrimaryDark = 2131034261;
        public static final int colorTextSecondary = 2131034262;
        public static final int color_red = 2131034304;
        public static final int color_red_3 = 2131034305;
        public static final int d8 = 2131034322;
        public static final int f0 = 2131034488;
        public static final int f1 = 2131034489;
        public static final int f2 = 2131034490;
        public static final int f3 = 2131034491;
        public static final int f4 = 2131034492;
        public static final int f5 = 2131034493;
        public static final int f6 = 2131034494;
        public static final int f7 = 2131034495;
        public static final int f7f9fb = 2131034496;
        public static final int f8 = 2131034497;
        public static final int f9 = 2131034498;
        public static final int gray = 2131034510;
        public static final int grayDark = 2131034511;
        public static final int gray_1 = 2131034512;
        public static final int gray_2 = 2131034513;
        public static final int gray_3 = 2131034514;
        public static final int gray_4 = 2131034517;
        public static final int gray_5 = 2131034519;
        public static final int gray_6 = 2131034520;
        public static final int gray_7 = 2131034523;
        public static final int gray_8 = 2131034524;
        public static final int gray_9 = 2131034526;
        public static final int gray_a = 2131034529;
        public static final int gray_b = 2131034530;
        public static final int gray_c = 2131034532;
        public static final int gray_content = 2131034534;
        public static final int gray_d = 2131034535;
        public static final int gray_e = 2131034539;
        public static final int gray_tip = 2131034544;
        public static final int loading = 2131034661;
        public static final int purple_200 = 2131035214;
        public static final int purple_500 = 2131035215;
        public static final int purple_700 = 2131035216;
        public static final int tab_text_gray = 2131035253;
        public static final int teal_200 = 2131035256;
        public static final int teal_700 = 2131035257;
        public static final int text_over_up = 2131035262;
        public static final int topwhite = 2131035270;
        public static final int transparent = 2131035271;
        public static final int white = 2131035324;
        public static final int whiteAlpha10 = 2131035325;
        public static final int whiteAlpha20 = 2131035326;
        public static final int whiteAlpha25 = 2131035327;
        public static final int whiteAlpha35 = 2131035328;
        public static final int whiteAlpha50 = 2131035329;
        public static final int whiteAlpha60 = 2131035330;
        public static final int whiteAlpha80 = 2131035331;
        public static final int whiteAlpha85 = 2131035332;

        private color() {}
    }

    public static final class id {
        public static final int block_view = 2131230989;
        public static final int btn_go = 2131231015;
        public static final int btn_go_msec = 2131231016;
        public static final int btn_leave = 2131231018;
        public static final int btn_open_drama_gallery = 2131231019;
        public static final int btn_unlock = 2131231020;
        public static final int etContent = 2131231451;
        public static final int et_drama_index = 2131231452;
        public static final int et_drama_msec = 2131231453;
        public static final int flAd = 2131231475;
        public static final int fl_container = 2131231477;
        public static final int indicator_container = 2131231580;
        public static final int ivCover = 2131231595;
        public static final int llContent = 2131232850;
        public static final int mNoDataView = 2131232888;
        public static final int magicIndicator = 2131232890;
        public static final int recyclerView = 2131233360;
        public static final int refreshLayout = 2131233362;
        public static final int scroll_view = 2131233460;
        public static final int title_container = 2131233674;
        public static final int tvSearch = 2131233774;
        public static final int tvTitle = 2131233778;
        public static final int tv_info = 2131233803;
        public static final int viewHorizontalLine = 2131233898;
        public static final int viewPager = 2131233899;

        private id() {}
    }

    public static final class layout {
        public static final int activity_drama_detail = 2131427375;
        public static final int activity_drama_search = 2131427376;
        public static final int fragment_common_list = 2131427501;
        public static final int fragment_drama = 2131427503;
        public static final int item_drama = 2131427521;
        public static final int item_drama_list = 2131427522;
        public static final int navigator_layout = 2131427965;
        public static final int navigator_layout_no_scroll = 2131427966;
        public static final int view_drama_grid = 2131428080;

        private layout() {}
    }
}
