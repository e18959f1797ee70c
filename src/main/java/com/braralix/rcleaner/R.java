package com.braralix.rcleaner;

public final class R {

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903043;

        private array() {
        }
    }

    public static final class attr {
        public static final int clockFaceTextPadding = 2130968787;
        public static final int clockFaceTextSize = 2130968788;
        public static final int currentTemperatureTextColor = 2130968900;
        public static final int currentTemperatureTextSize = 2130968901;
        public static final int gnt_template_type = 2130969074;
        public static final int progressBarThickness = 2130969461;
        public static final int progressbarColor = 2130969462;
        public static final int temperature = 2130969630;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int blue = 2131099682;
        public static final int blue_text = 2131099683;
        public static final int bottom_navigation_text_color = 2131099684;
        public static final int clock_face_gradient_end = 2131099701;
        public static final int clock_face_gradient_start = 2131099702;
        public static final int clock_face_shadow_color = 2131099703;
        public static final int dark_blue = 2131099715;
        public static final int gnt_ad_green = 2131099762;
        public static final int gnt_black = 2131099763;
        public static final int gnt_blue = 2131099764;
        public static final int gnt_gray = 2131099765;
        public static final int gnt_green = 2131099766;
        public static final int gnt_outline = 2131099767;
        public static final int gnt_red = 2131099768;
        public static final int gnt_test_background_color = 2131099769;
        public static final int gnt_test_background_color_2 = 2131099770;
        public static final int gnt_white = 2131099771;
        public static final int gray = 2131099772;
        public static final int ic_launcher_background = 2131099775;
        public static final int light_blue = 2131099776;
        public static final int light_purple = 2131099777;
        public static final int primary_text = 2131100328;
        public static final int purple_200 = 2131100333;
        public static final int purple_500 = 2131100334;
        public static final int purple_700 = 2131100335;
        public static final int push_button_first_layer = 2131100336;
        public static final int push_button_second_layer = 2131100337;
        public static final int push_gradient_end = 2131100338;
        public static final int push_gradient_start = 2131100339;
        public static final int red = 2131100340;
        public static final int red_alternative = 2131100341;
        public static final int teal_200 = 2131100354;
        public static final int teal_700 = 2131100355;
        public static final int white = 2131100358;

        private color() {
        }
    }

    public static final class dimen {
        public static final int gnt_ad_indicator_bar_height = 2131165333;
        public static final int gnt_ad_indicator_bottom_margin = 2131165334;
        public static final int gnt_ad_indicator_height = 2131165335;
        public static final int gnt_ad_indicator_text_size = 2131165336;
        public static final int gnt_ad_indicator_top_margin = 2131165337;
        public static final int gnt_ad_indicator_width = 2131165338;
        public static final int gnt_default_margin = 2131165339;
        public static final int gnt_media_view_weight = 2131165340;
        public static final int gnt_medium_cta_button_height = 2131165341;
        public static final int gnt_medium_template_bottom_weight = 2131165342;
        public static final int gnt_medium_template_top_weight = 2131165343;
        public static final int gnt_no_margin = 2131165344;
        public static final int gnt_no_size = 2131165345;
        public static final int gnt_small_cta_button_height = 2131165346;
        public static final int gnt_text_row_weight = 2131165347;
        public static final int gnt_text_size_large = 2131165348;
        public static final int gnt_text_size_small = 2131165349;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int apk_to_delete_dialog_background = 2131230853;
        public static final int bg_button_dialog = 2131230856;
        public static final int bg_dialog_permission = 2131230857;
        public static final int bin = 2131230858;
        public static final int bin_fishing_rod = 2131230859;
        public static final int bottom_recycler_view_fog = 2131230860;
        public static final int broken_line_blue = 2131230862;
        public static final int broken_line_red = 2131230863;
        public static final int continue_button_background = 2131230891;
        public static final int files = 2131230897;
        public static final int gnt_outline_shape = 2131230898;
        public static final int gnt_rounded_corners_shape = 2131230899;
        public static final int happy_robot_vector = 2131230902;
        public static final int ic_app_robot = 2131230903;
        public static final int ic_cpu_not_selected = 2131230905;
        public static final int ic_cpu_selected = 2131230906;
        public static final int ic_cpu_selector = 2131230907;
        public static final int ic_file = 2131230908;
        public static final int ic_launcher_foreground = 2131230910;
        public static final int ic_memory_cleaning_not_selected = 2131230914;
        public static final int ic_memory_cleaning_selected = 2131230915;
        public static final int ic_policy = 2131230920;
        public static final int ic_system_cleaning_not_selected = 2131230921;
        public static final int ic_system_cleaning_selected = 2131230922;
        public static final int letters = 2131230923;
        public static final int media = 2131231095;
        public static final int mini_icon_cache_memory = 2131231096;
        public static final int mini_icon_residual_files = 2131231097;
        public static final int mini_icon_system_garbage = 2131231098;
        public static final int mini_icon_temporary_files = 2131231099;
        public static final int mini_icon_total_memory = 2131231100;
        public static final int mini_icon_usage_memory = 2131231101;
        public static final int notification_button_background = 2131231147;
        public static final int progress = 2131231155;
        public static final int progress_background = 2131231156;
        public static final int progress_snake = 2131231157;
        public static final int ring = 2131231158;
        public static final int rocket = 2131231159;
        public static final int sad_robot_image = 2131231160;
        public static final int sad_robot_vector = 2131231161;
        public static final int selector_ic_memory_cleaning = 2131231162;
        public static final int selector_ic_system_cleaning = 2131231163;
        public static final int start_button_background = 2131231164;
        public static final int system_usage_background = 2131231165;
        public static final int thermometer_high_temperature_background = 2131231167;
        public static final int thermometer_low_temperature_background = 2131231168;
        public static final int upper_recycler_view_fog = 2131231171;

        private drawable() {
        }
    }

    public static final class font {
        public static final int nunito = 2131296256;
        public static final int nunito_bold = 2131296257;
        public static final int nunito_extrabold = 2131296258;
        public static final int nunito_semibold = 2131296259;

        private font() {
        }
    }

    public static final class id {
        public static final int action_splashFragment_to_policyFragment = 2131361859;
        public static final int ad_notification_view = 2131361863;
        public static final int ad_template = 2131361864;
        public static final int agree_check_box = 2131361868;
        public static final int app_name = 2131361879;
        public static final int background = 2131361887;
        public static final int body = 2131361894;
        public static final int bottom_navigation = 2131361896;
        public static final int click_block_view = 2131361925;
        public static final int constraint_layout = 2131361934;
        public static final int content = 2131361936;
        public static final int continue_button = 2131361939;
        public static final int cta = 2131361945;
        public static final int file_icon = 2131361999;
        public static final int fragment_container = 2131362013;
        public static final int happy_robot = 2131362026;
        public static final int headline = 2131362028;
        public static final int icon = 2131362034;
        public static final int image = 2131362040;
        public static final int image_container = 2131362042;
        public static final int img_push = 2131362043;
        public static final int inner_image = 2131362048;
        public static final int item_container = 2131362053;
        public static final int main_activity_root_layout = 2131362089;
        public static final int main_text = 2131362090;
        public static final int mask = 2131362092;
        public static final int media_view = 2131362295;
        public static final int memoryUsageFragment = 2131362296;
        public static final int memory_usage = 2131362297;
        public static final int memory_usage_background_view = 2131362298;
        public static final int mini_icon = 2131362302;
        public static final int native_ad_view = 2131362334;
        public static final int nav_graph = 2131362336;
        public static final int negativeButton = 2131362345;
        public static final int next_button = 2131362349;
        public static final int optimizations = 2131362366;
        public static final int outer_image = 2131362367;
        public static final int parameter = 2131362373;
        public static final int parameter_name = 2131362374;
        public static final int percentage = 2131362385;
        public static final int policyFragment = 2131362387;
        public static final int policy_container = 2131362388;
        public static final int policy_text_view = 2131362389;
        public static final int positiveButton = 2131362391;
        public static final int primary = 2131362394;
        public static final int progress_bar = 2131362395;
        public static final int ram_usage = 2131362399;
        public static final int rating_bar = 2131362400;
        public static final int read_rules_text = 2131362402;
        public static final int ring = 2131362409;
        public static final int robot_constraint_box = 2131362410;
        public static final int row_two = 2131362413;
        public static final int sad_robot = 2131362415;
        public static final int secondary = 2131362437;
        public static final int splashFragment = 2131362460;
        public static final int splash_fragment_container = 2131362461;
        public static final int splash_nav_graph = 2131362462;
        public static final int start_button = 2131362477;
        public static final int systemUsageFragment = 2131362485;
        public static final int system_usage_background_view = 2131362486;
        public static final int temperatureFragment = 2131362501;
        public static final int temperature_progress = 2131362502;
        public static final int text_manage = 2131362526;
        public static final int thermometer_background_view = 2131362533;
        public static final int titleTextView = 2131362537;
        public static final int view = 2131362559;
        public static final int welcome_text = 2131362568;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131558428;
        public static final int activity_splash = 2131558429;
        public static final int dialog_alarm_permission = 2131558449;
        public static final int fragment_memory_usage = 2131558452;
        public static final int fragment_policy = 2131558453;
        public static final int fragment_splash = 2131558454;
        public static final int fragment_system_usage = 2131558455;
        public static final int fragment_temperature = 2131558456;
        public static final int gnt_medium_template_view = 2131558457;
        public static final int gnt_small_template_view = 2131558458;
        public static final int item_optimization = 2131558460;
        public static final int layout_notification_clean = 2131558461;
        public static final int layout_notification_clean_collapsed = 2131558462;
        public static final int layout_notification_clean_expanded = 2131558463;
        public static final int layout_notification_system = 2131558464;
        public static final int layout_notification_system_collapsed = 2131558465;
        public static final int layout_notification_system_expanded = 2131558466;
        public static final int layout_notification_temperature = 2131558467;
        public static final int layout_notification_temperature_collapsed = 2131558468;
        public static final int layout_notification_temperature_expanded = 2131558469;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_menu = 2131689472;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_round = 2131755009;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 2131820544;
        public static final int splash_nav_graph = 2131820545;

        private navigation() {
        }
    }

    public static final class string {
        public static final int agreement = 2132017179;
        public static final int app_name = 2132017181;
        public static final int cache_memory = 2132017189;
        public static final int cache_memory_format = 2132017190;
        public static final int clean = 2132017197;
        public static final int com_crashlytics_android_build_id = 2132017199;
        public static final int continue_text = 2132017218;
        public static final int cpu = 2132017220;
        public static final int default_web_client_id = 2132017221;
        public static final int gcm_defaultSenderId = 2132017249;
        public static final int google_api_key = 2132017250;
        public static final int google_app_id = 2132017251;
        public static final int google_crash_reporting_api_key = 2132017252;
        public static final int google_storage_bucket = 2132017253;
        public static final int manage = 2132017274;
        public static final int memory_clean = 2132017321;
        public static final int memory_usage = 2132017322;
        public static final int memory_usage_format = 2132017323;
        public static final int memory_usage_percentage_format = 2132017324;
        public static final int memory_usage_test = 2132017325;
        public static final int next = 2132017387;
        public static final int parameter_megabytes_format = 2132017398;
        public static final int parameter_percentage_format = 2132017399;
        public static final int percent_test = 2132017405;
        public static final int privacy_police = 2132017406;
        public static final int project_id = 2132017407;
        public static final int protection_active = 2132017408;
        public static final int ram_test = 2132017409;
        public static final int ram_usage_format = 2132017410;
        public static final int read_out_rules = 2132017411;
        public static final int reminder_memory = 2132017412;
        public static final int reminder_system = 2132017413;
        public static final int reminder_temperature = 2132017414;
        public static final int residual_files = 2132017415;
        public static final int residual_files_format = 2132017416;
        public static final int start = 2132017425;
        public static final int system_clean = 2132017427;
        public static final int system_garbage = 2132017428;
        public static final int system_garbage_format = 2132017429;
        public static final int system_usage = 2132017430;
        public static final int system_usage_percentage_format = 2132017431;
        public static final int temporary_files = 2132017432;
        public static final int temporary_files_format = 2132017433;
        public static final int total_memory = 2132017434;
        public static final int total_memory_default = 2132017435;
        public static final int total_memory_format = 2132017436;
        public static final int usage_memory = 2132017437;
        public static final int usage_memory_format = 2132017438;
        public static final int welcome = 2132017440;

        private string() {
        }
    }

    public static final class style {
        public static final int BottomNavigationActiveTextAppearance = 2132082959;
        public static final int BottomNavigationInactiveTextAppearance = 2132082960;
        public static final int RoundedCornersDialog = 2132082998;
        public static final int Theme_RCleaner = 2132083278;
        public static final int brokenLineImageViewShape = 2132083745;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132213760;
        public static final int data_extraction_rules = 2132213761;
        public static final int network_security_config = 2132213764;

        private xml() {
        }
    }

    public static final class styleable {
        public static final int TemperatureProgressBar_clockFaceTextPadding = 0;
        public static final int TemperatureProgressBar_clockFaceTextSize = 1;
        public static final int TemperatureProgressBar_currentTemperatureTextColor = 2;
        public static final int TemperatureProgressBar_currentTemperatureTextSize = 3;
        public static final int TemperatureProgressBar_progressBarThickness = 4;
        public static final int TemperatureProgressBar_progressbarColor = 5;
        public static final int TemperatureProgressBar_temperature = 6;
        public static final int TemplateView_gnt_template_type = 0;
        public static final int[] TemperatureProgressBar = {R.attr.clockFaceTextPadding, R.attr.clockFaceTextSize, R.attr.currentTemperatureTextColor, R.attr.currentTemperatureTextSize, R.attr.progressBarThickness, R.attr.progressbarColor, R.attr.temperature};
        public static final int[] TemplateView = {R.attr.gnt_template_type};

        private styleable() {
        }
    }

    private R() {
    }
}
