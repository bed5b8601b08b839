package com.umeng.socialize.core;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 0x7f08026d;
        public static final int umeng_socialize_btn_bg = 0x7f08026e;
        public static final int umeng_socialize_copy = 0x7f08026f;
        public static final int umeng_socialize_copyurl = 0x7f080270;
        public static final int umeng_socialize_delete = 0x7f080271;
        public static final int umeng_socialize_edit_bg = 0x7f080272;
        public static final int umeng_socialize_menu_default = 0x7f080274;
        public static final int umeng_socialize_more = 0x7f080275;
        public static final int umeng_socialize_share_music = 0x7f080278;
        public static final int umeng_socialize_share_video = 0x7f080279;
        public static final int umeng_socialize_share_web = 0x7f08027a;

        private drawable() {
        }
    }

    public static final class id {
        public static final int progress_bar_parent = 0x7f09041b;
        public static final int root = 0x7f090495;
        public static final int socialize_image_view = 0x7f0904fb;
        public static final int socialize_text_view = 0x7f0904fc;
        public static final int umeng_back = 0x7f090661;
        public static final int umeng_del = 0x7f090662;
        public static final int umeng_image_edge = 0x7f090663;
        public static final int umeng_share_btn = 0x7f090664;
        public static final int umeng_share_icon = 0x7f090665;
        public static final int umeng_socialize_follow = 0x7f090666;
        public static final int umeng_socialize_follow_check = 0x7f090667;
        public static final int umeng_socialize_share_bottom_area = 0x7f090668;
        public static final int umeng_socialize_share_edittext = 0x7f090669;
        public static final int umeng_socialize_share_titlebar = 0x7f09066a;
        public static final int umeng_socialize_share_word_num = 0x7f09066b;
        public static final int umeng_socialize_titlebar = 0x7f09066c;
        public static final int umeng_title = 0x7f09066d;
        public static final int umeng_web_title = 0x7f09066e;
        public static final int webView = 0x7f090690;

        private id() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 0x7f0c015c;
        public static final int umeng_socialize_oauth_dialog = 0x7f0c017c;
        public static final int umeng_socialize_share = 0x7f0c017d;

        private layout() {
        }
    }

    public static final class string {
        public static final int umeng_socialize_sharetodouban = 0x7f11020e;
        public static final int umeng_socialize_sharetolinkin = 0x7f11020f;
        public static final int umeng_socialize_sharetorenren = 0x7f110210;
        public static final int umeng_socialize_sharetosina = 0x7f110211;
        public static final int umeng_socialize_sharetotencent = 0x7f110212;
        public static final int umeng_socialize_sharetotwitter = 0x7f110213;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_UMDefault = 0x7f120216;
        public static final int umeng_socialize_popup_dialog = 0x7f120335;

        private style() {
        }
    }
}
