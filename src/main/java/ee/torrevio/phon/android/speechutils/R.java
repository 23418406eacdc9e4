package ee.torrevio.phon.android.speechutils;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}
        public static final int fade_inout_inf = 2130772000;
    }

    public static final class color {
        private color() {}
        public static final int buttonFocused1 = 2131034172;
        public static final int buttonFocused2 = 2131034173;
        public static final int buttonNormal1 = 2131034174;
        public static final int buttonNormal2 = 2131034175;
        public static final int buttonPressed1 = 2131034176;
        public static final int buttonPressed2 = 2131034177;
        public static final int buttonRecordingNormal1 = 2131034178;
        public static final int buttonRecordingNormal2 = 2131034179;
        public static final int buttonStroke = 2131034180;
        public static final int buttonTranscribingNormal1 = 2131034181;
        public static final int buttonTranscribingNormal2 = 2131034182;
        public static final int buttonWaiting = 2131034183;
        public static final int very_transparent = 2131034838;
        public static final int white = 2131034840;
    }

    public static final class drawable {
        private drawable() {}
        public static final int button_mic = 2131165356;
        public static final int button_mic_recording_0 = 2131165357;
        public static final int button_mic_recording_1 = 2131165358;
        public static final int button_mic_recording_2 = 2131165359;
        public static final int button_mic_recording_3 = 2131165360;
        public static final int button_mic_transcribing = 2131165361;
        public static final int button_mic_waiting = 2131165362;
        public static final int ic_voice_search_api_material = 2131165493;
    }

    public static final class raw {
        private raw() {}
        public static final int error = 2131755008;
        public static final int explore_begin = 2131755009;
        public static final int explore_end = 2131755010;
    }
}
