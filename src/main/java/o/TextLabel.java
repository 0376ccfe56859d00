/*
 * Label variants: Plain and Styled each hold text that is checked non-null at construction, and
 * None is a single shared instance with no text. Subclasses construct through the public
 * byte-taking constructor, whose argument is ignored.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextLabel {
    private TextLabel() {}

    public TextLabel(byte b) {
        this();
    }

    public static final class Plain extends TextLabel {
        private final String text;

        public Plain(String text) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
        }

        public final String getText() {
            return text;
        }
    }

    public static final class Styled extends TextLabel {
        private final String text;

        public Styled(String text) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
        }

        public final String getText() {
            return text;
        }
    }

    public static final class None extends TextLabel {
        /**
         * The only instance of None, since its constructor is private; compare with == or
         * instanceof.
         */
        public static final TextLabel.None INSTANCE = new TextLabel.None();

        private None() {
            super((byte) 0);
        }
    }
}
