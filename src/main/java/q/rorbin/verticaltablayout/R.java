package q.rorbin.verticaltablayout;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int VerticalTabLayout_indicator_color = 0;
        public static final int VerticalTabLayout_indicator_corners = 1;
        public static final int VerticalTabLayout_indicator_gravity = 2;
        public static final int VerticalTabLayout_indicator_width = 3;
        public static final int VerticalTabLayout_tab_height = 4;
        public static final int VerticalTabLayout_tab_margin = 5;
        public static final int VerticalTabLayout_tab_mode = 6;
        public static final int[] VerticalTabLayout = new int[]{2130903239, 2130903240, 2130903241, 2130903242, 2130903476, 2130903477, 2130903478};

        private styleable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131492893;

        private string() {
        }
    }

    public static final class layout {
        public static final int item_qtabview = 2131361892;

        private layout() {
        }
    }

    public static final class id {
        public static final int fill = 2131230836;
        public static final int fixed = 2131230839;
        public static final int left = 2131230883;
        public static final int right = 2131230929;
        public static final int scrollable = 2131230988;

        private id() {
        }
    }

    public static final class drawable {
        public static final int man_01_none = 2131165377;
        public static final int man_01_pressed = 2131165378;
        public static final int man_02_none = 2131165379;
        public static final int man_02_pressed = 2131165380;
        public static final int man_03_none = 2131165381;
        public static final int man_03_pressed = 2131165382;
        public static final int man_04_none = 2131165383;
        public static final int man_04_pressed = 2131165384;

        private drawable() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131034156;
        public static final int colorPrimary = 2131034157;
        public static final int colorPrimaryDark = 2131034158;

        private color() {
        }
    }

    public static final class attr {
        public static final int indicator_color = 2130903239;
        public static final int indicator_corners = 2130903240;
        public static final int indicator_gravity = 2130903241;
        public static final int indicator_width = 2130903242;
        public static final int tab_height = 2130903476;
        public static final int tab_margin = 2130903477;
        public static final int tab_mode = 2130903478;

        private attr() {
        }
    }
}
