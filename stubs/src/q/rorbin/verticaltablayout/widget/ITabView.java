/*
 * Stand-in for VerticalTabLayout's ITabView: the title, badge and icon of a tab, with the builder
 * members this app calls.
 */
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    class TabTitle {
        final String content;
        final int selectedColor;
        final int normalColor;
        final int textSize;

        private TabTitle(Builder builder) {
            content = builder.content;
            selectedColor = builder.selectedColor;
            normalColor = builder.normalColor;
            textSize = builder.textSize;
        }

        public String getContent() {
            return content;
        }

        public int getColor(boolean selected) {
            return selected ? selectedColor : normalColor;
        }

        public int getTextSize() {
            return textSize;
        }

        public static class Builder {
            private String content = "";
            private int selectedColor = 0xFF000000;
            private int normalColor = 0xFF000000;
            private int textSize = 14;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                this.selectedColor = selectedColor;
                this.normalColor = normalColor;
                return this;
            }

            public Builder setTextSize(int sp) {
                this.textSize = sp;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    /**
     * TabBadge and TabIcon are empty here, unlike the library, where each class has a builder for
     * its content.
     */
    class TabBadge {
    }

    class TabIcon {
    }
}
