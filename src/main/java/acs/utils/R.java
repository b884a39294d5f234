package acs.utils;

public final class R {
    private R() {}

    public static final class attr {
        public static final int _bgColor = 2130968578;
        public static final int _bgColorDisabled = 2130968579;
        public static final int _bgColorFocus = 2130968580;
        public static final int _borderColor = 2130968581;
        public static final int _borderColorDisabled = 2130968582;
        public static final int _borderColorFocus = 2130968583;
        public static final int _borderWidth = 2130968584;
        public static final int _borderWidthFocus = 2130968585;
        public static final int _font = 2130968586;
        public static final int _radius = 2130968587;
        public static final int ab_bgColor = 2130968588;
        public static final int ab_bgColorDisabled = 2130968589;
        public static final int ab_bgColorFocus = 2130968590;
        public static final int ab_borderColor = 2130968591;
        public static final int ab_borderColorDisabled = 2130968592;
        public static final int ab_borderWidth = 2130968593;
        public static final int ab_centered = 2130968594;
        public static final int ab_icon = 2130968595;
        public static final int ab_iconColor = 2130968596;
        public static final int ab_iconMarginBottom = 2130968597;
        public static final int ab_iconMarginLeft = 2130968598;
        public static final int ab_iconMarginRight = 2130968599;
        public static final int ab_iconMarginTop = 2130968600;
        public static final int ab_iconSize = 2130968601;
        public static final int ab_iconTop = 2130968602;
        public static final int ab_loadingColor = 2130968603;
        public static final int ab_loadingSize = 2130968604;
        public static final int ab_radius = 2130968605;
        public static final int ab_text = 2130968606;
        public static final int ab_textAllCaps = 2130968607;
        public static final int ab_textBold = 2130968608;
        public static final int ab_textColor = 2130968609;
        public static final int ab_textSingleLine = 2130968610;
        public static final int ab_textSize = 2130968611;
        public static final int acs_font = 2130968617;
        public static final int al_bgColorOff = 2130968670;
        public static final int al_bgColorOn = 2130968671;
        public static final int al_borderColorOff = 2130968672;
        public static final int al_borderColorOn = 2130968673;
        public static final int al_borderWidth = 2130968674;
        public static final int al_radius = 2130968675;
        public static final int al_thumbBgColorOff = 2130968676;
        public static final int al_thumbBgColorOn = 2130968677;
        public static final int al_thumbBorderColorOff = 2130968678;
        public static final int al_thumbBorderColorOn = 2130968679;
        public static final int al_thumbBorderWidth = 2130968680;
        public static final int al_thumbIconColorOff = 2130968681;
        public static final int al_thumbIconColorOn = 2130968682;
        public static final int al_thumbIconMrgLeftOff = 2130968683;
        public static final int al_thumbIconMrgLeftOn = 2130968684;
        public static final int al_thumbIconMrgRightOff = 2130968685;
        public static final int al_thumbIconMrgRightOn = 2130968686;
        public static final int al_thumbIconOff = 2130968687;
        public static final int al_thumbIconOn = 2130968688;
        public static final int al_thumbIconSize = 2130968689;
        public static final int al_thumbIconSizeOn = 2130968690;
        public static final int al_thumbPaddingBottom = 2130968691;
        public static final int al_thumbPaddingLeft = 2130968692;
        public static final int al_thumbPaddingRight = 2130968693;
        public static final int al_thumbPaddingTop = 2130968694;
        public static final int al_thumbRadius = 2130968695;
        public static final int al_thumbTextAllCaps = 2130968696;
        public static final int al_thumbTextColorOff = 2130968697;
        public static final int al_thumbTextColorOn = 2130968698;
        public static final int al_thumbTextOff = 2130968699;
        public static final int al_thumbTextOn = 2130968700;
        public static final int al_thumbTextSize = 2130968701;
        public static final int al_thumbWidth = 2130968702;
        public static final int al_tolerance = 2130968703;
        public static final int bgColor = 2130968784;
        public static final int buttonText = 2130968826;
        public static final int emptyButton = 2130969204;
        public static final int emptyIcon = 2130969205;
        public static final int emptySubtitle = 2130969206;
        public static final int emptyTitle = 2130969207;
        public static final int errorButton = 2130969228;
        public static final int errorIcon = 2130969231;
        public static final int errorSubtitle = 2130969236;
        public static final int errorTitle = 2130969239;
        public static final int iconColor = 2130969368;
        public static final int iconSize = 2130969372;
        public static final int loadingColor = 2130969553;
        public static final int loadingSize = 2130969554;
        public static final int spacing = 2130969958;
        public static final int subtitleColor = 2130970011;
        public static final int subtitleSize = 2130970012;
        public static final int titleColor = 2130970169;
        public static final int titleSize = 2130970178;

        private attr() {}
    }

    public static final class color {
        public static final int _danger = 2131099648;
        public static final int _info = 2131099649;
        public static final int _metal = 2131099650;
        public static final int _success = 2131099651;
        public static final int _warning = 2131099652;
        public static final int acs_box_button_bg = 2131099683;
        public static final int acs_box_button_border = 2131099684;
        public static final int acs_box_button_text = 2131099685;
        public static final int acs_box_cont = 2131099686;
        public static final int acs_box_subtitle = 2131099687;
        public static final int acs_box_title = 2131099688;
        public static final int black = 2131099696;
        public static final int black_05 = 2131099697;
        public static final int black_10 = 2131099698;
        public static final int black_20 = 2131099699;
        public static final int black_30 = 2131099700;
        public static final int black_40 = 2131099701;
        public static final int black_50 = 2131099702;
        public static final int black_60 = 2131099703;
        public static final int black_70 = 2131099704;
        public static final int black_80 = 2131099705;
        public static final int black_90 = 2131099706;
        public static final int colorAccent = 2131099735;
        public static final int transparent = 2131100869;
        public static final int white = 2131100873;
        public static final int white_05 = 2131100874;
        public static final int white_10 = 2131100875;
        public static final int white_20 = 2131100876;
        public static final int white_30 = 2131100877;
        public static final int white_40 = 2131100878;
        public static final int white_50 = 2131100879;
        public static final int white_60 = 2131100880;
        public static final int white_70 = 2131100881;
        public static final int white_80 = 2131100882;
        public static final int white_90 = 2131100883;

        private color() {}
    }

    public static final class dimen {
        public static final int mrg_fl = 2131165898;
        public static final int mrg_fs = 2131165899;
        public static final int mrg_lg = 2131165901;
        public static final int mrg_md = 2131165902;
        public static final int mrg_ml = 2131165903;
        public static final int mrg_ms = 2131165904;
        public static final int mrg_sm = 2131165905;
        public static final int mrg_xl = 2131165906;
        public static final int mrg_xs = 2131165907;
        public static final int txt_fl = 2131166150;
        public static final int txt_fs = 2131166151;
        public static final int txt_lg = 2131166152;
        public static final int txt_md = 2131166153;
        public static final int txt_ml = 2131166154;
        public static final int txt_ms = 2131166155;
        public static final int txt_sd = 2131166156;
        public static final int txt_sm = 2131166157;
        public static final int txt_xl = 2131166158;
        public static final int txt_xs = 2131166159;

        private dimen() {}
    }

    public static final class drawable {
        public static final int acs_box_empty_icon = 2131230839;
        public static final int acs_box_error_icon = 2131230840;
        public static final int ic_cloud = 2131230977;

        private drawable() {}
    }

    public static final class id {
        public static final int button = 2131296437;
        public static final int icon = 2131296667;
        public static final int loading = 2131296733;
        public static final int subtitle = 2131297127;
        public static final int title = 2131297174;

        private id() {}
    }

    public static final class layout {
        public static final int _box_cont = 2131492864;

        private layout() {}
    }

    public static final class string {
        public static final int acs = 2131951646;
        public static final int acs_box_empty_button = 2131951647;
        public static final int acs_box_empty_subtitle = 2131951648;
        public static final int acs_box_empty_title = 2131951649;
        public static final int acs_box_error_button = 2131951650;
        public static final int acs_box_error_subtitle = 2131951651;
        public static final int acs_box_error_title = 2131951652;

        private string() {}
    }

    public static final class styleable {
        public static final int[] AcsBox = new int[] { 2130968617, 2130968784, 2130968826, 2130969205, 2130969206, 2130969207, 2130969231, 2130969236, 2130969239, 2130969368, 2130969372, 2130969553, 2130969554, 2130969958, 2130970011, 2130970012, 2130970169, 2130970178 };
        public static final int AcsBox_acs_font = 0;
        public static final int AcsBox_bgColor = 1;
        public static final int AcsBox_buttonText = 2;
        public static final int AcsBox_emptyIcon = 3;
        public static final int AcsBox_emptySubtitle = 4;
        public static final int AcsBox_emptyTitle = 5;
        public static final int AcsBox_errorIcon = 6;
        public static final int AcsBox_errorSubtitle = 7;
        public static final int AcsBox_errorTitle = 8;
        public static final int AcsBox_iconColor = 9;
        public static final int AcsBox_iconSize = 10;
        public static final int AcsBox_loadingColor = 11;
        public static final int AcsBox_loadingSize = 12;
        public static final int AcsBox_spacing = 13;
        public static final int AcsBox_subtitleColor = 14;
        public static final int AcsBox_subtitleSize = 15;
        public static final int AcsBox_titleColor = 16;
        public static final int AcsBox_titleSize = 17;
        public static final int[] AcsButton = new int[] { 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617 };
        public static final int AcsButton_ab_bgColor = 0;
        public static final int AcsButton_ab_bgColorDisabled = 1;
        public static final int AcsButton_ab_bgColorFocus = 2;
        public static final int AcsButton_ab_borderColor = 3;
        public static final int AcsButton_ab_borderColorDisabled = 4;
        public static final int AcsButton_ab_borderWidth = 5;
        public static final int AcsButton_ab_centered = 6;
        public static final int AcsButton_ab_icon = 7;
        public static final int AcsButton_ab_iconColor = 8;
        public static final int AcsButton_ab_iconMarginBottom = 9;
        public static final int AcsButton_ab_iconMarginLeft = 10;
        public static final int AcsButton_ab_iconMarginRight = 11;
        public static final int AcsButton_ab_iconMarginTop = 12;
        public static final int AcsButton_ab_iconSize = 13;
        public static final int AcsButton_ab_iconTop = 14;
        public static final int AcsButton_ab_loadingColor = 15;
        public static final int AcsButton_ab_loadingSize = 16;
        public static final int AcsButton_ab_radius = 17;
        public static final int AcsButton_ab_text = 18;
        public static final int AcsButton_ab_textAllCaps = 19;
        public static final int AcsButton_ab_textBold = 20;
        public static final int AcsButton_ab_textColor = 21;
        public static final int AcsButton_ab_textSingleLine = 22;
        public static final int AcsButton_ab_textSize = 23;
        public static final int AcsButton_acs_font = 24;
        public static final int[] AcsLock = new int[] { 2130968617, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703 };
        public static final int AcsLock_acs_font = 0;
        public static final int AcsLock_al_bgColorOff = 1;
        public static final int AcsLock_al_bgColorOn = 2;
        public static final int AcsLock_al_borderColorOff = 3;
        public static final int AcsLock_al_borderColorOn = 4;
        public static final int AcsLock_al_borderWidth = 5;
        public static final int AcsLock_al_radius = 6;
        public static final int AcsLock_al_thumbBgColorOff = 7;
        public static final int AcsLock_al_thumbBgColorOn = 8;
        public static final int AcsLock_al_thumbBorderColorOff = 9;
        public static final int AcsLock_al_thumbBorderColorOn = 10;
        public static final int AcsLock_al_thumbBorderWidth = 11;
        public static final int AcsLock_al_thumbIconColorOff = 12;
        public static final int AcsLock_al_thumbIconColorOn = 13;
        public static final int AcsLock_al_thumbIconMrgLeftOff = 14;
        public static final int AcsLock_al_thumbIconMrgLeftOn = 15;
        public static final int AcsLock_al_thumbIconMrgRightOff = 16;
        public static final int AcsLock_al_thumbIconMrgRightOn = 17;
        public static final int AcsLock_al_thumbIconOff = 18;
        public static final int AcsLock_al_thumbIconOn = 19;
        public static final int AcsLock_al_thumbIconSize = 20;
        public static final int AcsLock_al_thumbIconSizeOn = 21;
        public static final int AcsLock_al_thumbPaddingBottom = 22;
        public static final int AcsLock_al_thumbPaddingLeft = 23;
        public static final int AcsLock_al_thumbPaddingRight = 24;
        public static final int AcsLock_al_thumbPaddingTop = 25;
        public static final int AcsLock_al_thumbRadius = 26;
        public static final int AcsLock_al_thumbTextAllCaps = 27;
        public static final int AcsLock_al_thumbTextColorOff = 28;
        public static final int AcsLock_al_thumbTextColorOn = 29;
        public static final int AcsLock_al_thumbTextOff = 30;
        public static final int AcsLock_al_thumbTextOn = 31;
        public static final int AcsLock_al_thumbTextSize = 32;
        public static final int AcsLock_al_thumbWidth = 33;
        public static final int AcsLock_al_tolerance = 34;
        public static final int[] AcsRating = new int[] {  };
        public static final int[] Box = new int[] { 2130968586, 2130968784, 2130968826, 2130969204, 2130969205, 2130969206, 2130969207, 2130969228, 2130969231, 2130969236, 2130969239, 2130969368, 2130969372, 2130969553, 2130969554, 2130969958, 2130970011, 2130970012, 2130970169, 2130970178 };
        public static final int Box__font = 0;
        public static final int Box_bgColor = 1;
        public static final int Box_buttonText = 2;
        public static final int Box_emptyButton = 3;
        public static final int Box_emptyIcon = 4;
        public static final int Box_emptySubtitle = 5;
        public static final int Box_emptyTitle = 6;
        public static final int Box_errorButton = 7;
        public static final int Box_errorIcon = 8;
        public static final int Box_errorSubtitle = 9;
        public static final int Box_errorTitle = 10;
        public static final int Box_iconColor = 11;
        public static final int Box_iconSize = 12;
        public static final int Box_loadingColor = 13;
        public static final int Box_loadingSize = 14;
        public static final int Box_spacing = 15;
        public static final int Box_subtitleColor = 16;
        public static final int Box_subtitleSize = 17;
        public static final int Box_titleColor = 18;
        public static final int Box_titleSize = 19;
        public static final int[] Field = new int[] { 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587 };
        public static final int Field__bgColor = 0;
        public static final int Field__bgColorDisabled = 1;
        public static final int Field__bgColorFocus = 2;
        public static final int Field__borderColor = 3;
        public static final int Field__borderColorDisabled = 4;
        public static final int Field__borderColorFocus = 5;
        public static final int Field__borderWidth = 6;
        public static final int Field__borderWidthFocus = 7;
        public static final int Field__font = 8;
        public static final int Field__radius = 9;
        public static final int[] Frame = new int[] { 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968587 };
        public static final int Frame__bgColor = 0;
        public static final int Frame__bgColorDisabled = 1;
        public static final int Frame__bgColorFocus = 2;
        public static final int Frame__borderColor = 3;
        public static final int Frame__borderColorDisabled = 4;
        public static final int Frame__borderColorFocus = 5;
        public static final int Frame__borderWidth = 6;
        public static final int Frame__borderWidthFocus = 7;
        public static final int Frame__radius = 8;
        public static final int[] Text = new int[] { 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587 };
        public static final int Text__bgColor = 0;
        public static final int Text__bgColorDisabled = 1;
        public static final int Text__bgColorFocus = 2;
        public static final int Text__borderColor = 3;
        public static final int Text__borderColorDisabled = 4;
        public static final int Text__borderColorFocus = 5;
        public static final int Text__borderWidth = 6;
        public static final int Text__borderWidthFocus = 7;
        public static final int Text__font = 8;
        public static final int Text__radius = 9;
        public static final int[] View = new int[] { 16842752, 16842970, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968587, 2130969771, 2130969774, 2130970136 };
        public static final int View_android_focusable = 1;
        public static final int View_android_theme = 0;
        public static final int View_paddingEnd = 11;
        public static final int View_paddingStart = 12;
        public static final int View_theme = 13;
        public static final int View__bgColor = 2;
        public static final int View__bgColorDisabled = 3;
        public static final int View__bgColorFocus = 4;
        public static final int View__borderColor = 5;
        public static final int View__borderColorDisabled = 6;
        public static final int View__borderColorFocus = 7;
        public static final int View__borderWidth = 8;
        public static final int View__borderWidthFocus = 9;
        public static final int View__radius = 10;

        private styleable() {}
    }
}
