package com.evnerex.app;

public final class R {

    private R() {}

    public static final class layout {
        private layout() {}
        public static int activity_main = 2131427356;
    }

    public static final class menu {
        private menu() {}
        public static int top_overflow_menu  = 2131558401;
        public static int bottom_nav_menu    = 2131558400;
    }

    public static final class id {
        private id() {}
        public static int swipeRefresh    = 2131231177;
        public static int webView         = 2131231243;
        public static int progressBar     = 2131231097;
        public static int offlineLayout   = 2131231062;
        public static int retryButton     = 2131231104;
        public static int offlineIcon     = 2131231061;
        public static int bottomNav       = 2131230816;
        public static int nav_home        = 2131231038;
        public static int nav_services    = 2131231040;
        public static int nav_articles    = 2131231037;
        public static int nav_videos      = 2131231041;
        public static int nav_resources   = 2131231039;
        public static int action_open_browser = 2131230788;
        public static int action_about    = 2131230771;
        // Top bar
        public static int topBar          = 2131231214;
        public static int logoTopBar      = 2131230976;
        public static int btnMenu         = 2131230822;
        public static int btnShare        = 2131230823;
        public static int topBarDivider   = 2131231215;
        // Bottom nav card
        public static int bottomNavCard   = 2131230817;
        // FAB glow
        public static int fabGlowRing     = 2131230914;
        public static int fabReload       = 2131230915;
        public static int fabContainer    = 2131230913;
        // Splash overlay
        public static int splashOverlay   = 2131231153;
        public static int splashLogo      = 2131231152;
        // Splash text + dots
        public static int splashWordmark  = 2131231154;
        public static int dotsRow         = 2131230886;
        public static int dot1            = 2131230883;
        public static int dot2            = 2131230884;
        public static int dot3            = 2131230885;
        // Glow rings
        public static int glowOuter       = 2131230936;
        public static int glowInner       = 2131230935;
    }

    public static final class string {
        private string() {}
        public static int app_name           = 2131755038;
        public static int menu_open_browser  = 2131755108;
        public static int menu_share         = 2131755109;
        public static int menu_about         = 2131755107;
        public static int nav_home           = 2131755173;
        public static int nav_services       = 2131755175;
        public static int nav_articles       = 2131755172;
        public static int nav_videos         = 2131755176;
        public static int nav_resources      = 2131755174;
        public static int offline_title      = 2131755178;
        public static int offline_message    = 2131755177;
        public static int retry              = 2131755184;
        public static int content_desc_logo  = 2131755059;
        public static int content_desc_reload= 2131755060;
        public static int about_title        = 2131755036;
        public static int about_body         = 2131755035;
        public static int visit_website      = 2131755193;
        public static int close              = 2131755058;
        public static int share_subject      = 2131755189;
        public static int back_online        = 2131755040;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_background = 2131165339;
        public static int ic_launcher_foreground = 2131165340;
        public static int bg_glow_ring_outer     = 2131165309;
        public static int bg_glow_ring_inner     = 2131165308;
        public static int bg_topbar_button       = 2131165310;
        public static int bg_fab_glow            = 2131165307;
        public static int bg_dot                 = 2131165306;
        public static int ic_nav_home            = 2131165349;
        public static int ic_nav_services        = 2131165351;
        public static int ic_nav_articles        = 2131165348;
        public static int ic_nav_videos          = 2131165352;
        public static int ic_nav_resources       = 2131165350;
        public static int ic_splash_logo         = 2131165354;
        public static int ic_action_reload       = 2131165327;
        public static int ic_action_share        = 2131165328;
        public static int ic_action_more         = 2131165326;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher       = 2131623936;
        public static int ic_launcher_round = 2131623937;
    }

    public static final class color {
        private color() {}
        public static int black            = 2131034150;
        public static int white            = 2131034899;
        public static int bg_dark          = 2131034149;
        public static int surface_dark     = 2131034887;
        public static int surface_dark_alt = 2131034888;
        public static int accent_green     = 2131034137;
        public static int accent_green_dim = 2131034138;
        public static int accent_green_soft= 2131034140;
        public static int accent_green_glow= 2131034139;
        public static int text_primary     = 2131034895;
        public static int text_secondary   = 2131034896;
        public static int bottom_nav_color = 2131034151;
        public static int nav_item_selected   = 2131034869;
        public static int nav_item_unselected = 2131034870;
        public static int divider             = 2131034208;
    }

    public static final class style {
        private style() {}
        public static int Theme_EvneRex        = 2131821182;
        public static int Theme_EvneRex_Splash = 2131821183;
    }
}
