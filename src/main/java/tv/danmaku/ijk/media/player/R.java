package tv.danmaku.ijk.media.player;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int default_artwork = 0x7f04018d;
        public static final int keep_content_on_player_reset = 0x7f0402eb;
        private attr() {
        }
    }
    public static final class id {
        public static final int ijk_artwork = 0x7f0b01b8;
        public static final int ijk_content_frame = 0x7f0b01b9;
        public static final int ijk_subtitle = 0x7f0b01ba;
        private id() {
        }
    }
    public static final class layout {
        public static final int ijk_player_view = 0x7f0e0085;
        private layout() {
        }
    }
    public static final class styleable {
        public static final int[] IjkVideoView = {R.attr.default_artwork, R.attr.keep_content_on_player_reset};
        public static final int IjkVideoView_default_artwork = 0;
        public static final int IjkVideoView_keep_content_on_player_reset = 1;
        private styleable() {
        }
    }
}
