package com.belmemex.h5linker;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2130968606;
        public static final int purple_200 = 2130968665;
        public static final int purple_500 = 2130968666;
        public static final int purple_700 = 2130968667;
        public static final int red = 2130968668;
        public static final int teal_200 = 2130968681;
        public static final int teal_700 = 2130968682;
        public static final int white = 2130968685;

        private color() {
        }
    }

    public static final class drawable {
        public static final int clean = 2131099733;
        public static final int icon = 2131099809;
        public static final int yq_logo = 2131099825;
        public static final int yqyx_bg_shape_gradual_black = 2131099826;
        public static final int yqyx_btn_shape_orange_line = 2131099827;
        public static final int yqyx_btn_shape_orange_radian = 2131099828;
        public static final int yqyx_btn_shape_orange_radian_deep = 2131099829;
        public static final int yqyx_floatmsg_left = 2131099830;
        public static final int yqyx_floatmsg_right = 2131099831;
        public static final int yqyx_floatwindow_shake = 2131099832;
        public static final int yqyx_floatwindow_shake_1 = 2131099833;
        public static final int yqyx_floatwindow_shake_2 = 2131099834;
        public static final int yqyx_hidefloat_orange_icon = 2131099835;
        public static final int yqyx_hidefloat_white_icon = 2131099836;
        public static final int yqyx_ic_privacy_cache_brush = 2131099837;
        public static final int yqyx_selector_float_hint_cancel = 2131099838;
        public static final int yqyx_selector_float_hint_confirm = 2131099839;

        private drawable() {
        }
    }

    public static final class id {
        public static final int main = 2131165410;
        public static final int yq_game_webview = 2131165490;
        public static final int yqyx_float_hide_confirm_view = 2131165493;
        public static final int yqyx_float_hint_anim = 2131165494;
        public static final int yqyx_float_hint_cancel = 2131165495;
        public static final int yqyx_float_hint_confirm = 2131165496;
        public static final int yqyx_float_hint_tv = 2131165497;
        public static final int yqyx_float_image = 2131165498;
        public static final int yqyx_float_msg_left = 2131165499;
        public static final int yqyx_float_msg_right = 2131165500;
        public static final int yqyx_float_msgview_left = 2131165501;
        public static final int yqyx_float_msgview_right = 2131165502;
        public static final int yqyx_hideView_close = 2131165503;
        public static final int yqyx_hideView_rl = 2131165504;
        public static final int yqyx_hideView_text = 2131165505;

        private id() {
        }
    }

    public static final class layout {
        public static final int yq_game_main = 2131296327;
        public static final int yqyx_float_hide_confirm = 2131296328;
        public static final int yqyx_float_hidetipsview = 2131296329;
        public static final int yqyx_float_view = 2131296330;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131427367;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_QysdkH5 = 2131099648;
        public static final int yqyx_dialog_style = 2131493223;

        private style() {
        }
    }
}
