package com.landeto.common.colorpicker;

public final class R {

    public static final class color {
        public static int vector_tint_color = 2131035229;
        public static int vector_tint_theme_color = 2131035230;

        private color() {
        }
    }

    public static final class id {
        public static int accessibility_custom_action_0 = 2131296329;
        public static int accessibility_custom_action_1 = 2131296330;
        public static int accessibility_custom_action_10 = 2131296331;
        public static int accessibility_custom_action_11 = 2131296332;
        public static int accessibility_custom_action_12 = 2131296333;
        public static int accessibility_custom_action_13 = 2131296334;
        public static int accessibility_custom_action_14 = 2131296335;
        public static int accessibility_custom_action_15 = 2131296336;
        public static int accessibility_custom_action_16 = 2131296337;
        public static int accessibility_custom_action_17 = 2131296338;
        public static int accessibility_custom_action_18 = 2131296339;
        public static int accessibility_custom_action_19 = 2131296340;
        public static int accessibility_custom_action_2 = 2131296341;
        public static int accessibility_custom_action_20 = 2131296342;
        public static int accessibility_custom_action_21 = 2131296343;
        public static int accessibility_custom_action_22 = 2131296344;
        public static int accessibility_custom_action_23 = 2131296345;
        public static int accessibility_custom_action_24 = 2131296346;
        public static int accessibility_custom_action_25 = 2131296347;
        public static int accessibility_custom_action_26 = 2131296348;
        public static int accessibility_custom_action_27 = 2131296349;
        public static int accessibility_custom_action_28 = 2131296350;
        public static int accessibility_custom_action_29 = 2131296351;
        public static int accessibility_custom_action_3 = 2131296352;
        public static int accessibility_custom_action_30 = 2131296353;
        public static int accessibility_custom_action_31 = 2131296354;
        public static int accessibility_custom_action_4 = 2131296355;
        public static int accessibility_custom_action_5 = 2131296356;
        public static int accessibility_custom_action_6 = 2131296357;
        public static int accessibility_custom_action_7 = 2131296358;
        public static int accessibility_custom_action_8 = 2131296359;
        public static int accessibility_custom_action_9 = 2131296360;
        public static int androidx_compose_ui_view_composition_context = 2131296398;
        public static int compose_view_saveable_id_tag = 2131296470;
        public static int consume_window_insets_tag = 2131296474;
        public static int hide_in_inspector_tag = 2131296574;
        public static int inspection_slot_table_set = 2131296604;
        public static int wrapped_composition_tag = 2131296938;

        private id() {
        }
    }

    public static final class string {
        public static int close_drawer = 2131951759;
        public static int close_sheet = 2131951760;
        public static int default_error_message = 2131951821;
        public static int default_popup_window_title = 2131951823;
        public static int dropdown_menu = 2131951916;
        public static int in_progress = 2131952022;
        public static int indeterminate = 2131952025;
        public static int navigation_menu = 2131952236;
        public static int not_selected = 2131952245;
        public static int off = 2131952250;
        public static int on = 2131952254;
        public static int range_end = 2131952336;
        public static int range_start = 2131952337;
        public static int selected = 2131952375;
        public static int tab = 2131952462;
        public static int template_percent = 2131952468;

        private string() {
        }
    }

    public static final class style {
        public static int DialogWindowTheme = 2132017452;

        private style() {
        }
    }

    private R() {
    }
}
