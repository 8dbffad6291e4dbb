package com.syvora.quiz;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static int eu = 2131230994;
        public static int eo = 2131230993;
        public static int sound = 2131231303;
        public static int sound_white = 2131231305;
        public static int time_white = 2131231335;
        public static int book = 2131230870;
        public static int gomdori = 2131231031;
        public static int hodori = 2131231052;
        public static int check = 2131230898;
        public static int mouth = 2131231177;
        public static int nyang = 2131231232;
        public static int play = 2131231246;
        public static int sound_black = 2131231304;
        public static int time = 2131231334;
        public static int jindori = 2131231088;
        public static int tosun = 2131231338;
        public static int delete = 2131230977;
        public static int cucumber = 2131230976;
        public static int correct = 2131230975;
        public static int incorrect = 2131231087;
        public static int pause = 2131231243;
        public static int ic_check = 2131230876;
        public static int listen = 2131230911;

        private drawable() {
        }
    }

    public static final class raw {

        public static int correct_answer = 2131755010;
        public static int incorrect_answer = 2131755016;
        public static int a = 2131755008;
        public static int gomdori_quiz_motion_1 = 2131755013;
        public static int hodori_quiz_motion_1 = 2131755015;
        public static int nyang_quiz_motion_1 = 2131755020;
        public static int tosun_quiz_motion_1 = 2131755023;
        public static int jindori_quiz_motion_1 = 2131755018;

        private raw() {
        }
    }

    public static final class color {

        public static int black = 2131099681;
        public static int black_20 = 2131099682;
        public static int black_3E2F00 = 2131099683;
        public static int blue_5485ED = 2131099687;
        public static int blue_557FF1 = 2131099688;
        public static int brown_BE5909 = 2131099696;
        public static int gray_B6A9A0 = 2131099778;
        public static int gray_CACACA = 2131099779;
        public static int gray_D9D9D9 = 2131099781;
        public static int gray_E6E6E6 = 2131099782;
        public static int pink_FDBBC8 = 2131100413;
        public static int red_EB2A50 = 2131100431;
        public static int red_FF6433 = 2131100432;
        public static int white = 2131100456;
        public static int white_FAFAFA = 2131100458;
        public static int white_F7F7F7 = 2131100457;
        public static int yellow_FAB128 = 2131100465;
        public static int yellow_FCD800 = 2131100466;
        public static int yellow_FFD139 = 2131100467;

        public static int button_blue_1 = 2131099702;
        public static int button_blue_2 = 2131099703;
        public static int button_blue_disabled_1 = 2131099704;
        public static int button_blue_disabled_2 = 2131099705;
        public static int button_red_1 = 2131099708;
        public static int button_red_2 = 2131099709;
        public static int button_yellow_1 = 2131099710;
        public static int button_yellow_2 = 2131099711;

        public static int purple_200 = 2131100422;
        public static int purple_500 = 2131100425;
        public static int purple_700 = 2131100426;
        public static int teal_200 = 2131100450;
        public static int teal_700 = 2131100451;
        public static int correct_bg = 2131099729;
        public static int incorrect_bg = 2131099786;
        public static int brown_7D5345 = 2131100010;

        private color() {
        }
    }

    public static final class array {

        public static int com_google_android_gms_fonts_certs = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;

        private array() {
        }
    }
}
