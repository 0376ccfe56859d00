package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Plain and Styled carry required non-null text. None is a shared instance with no text.
 */
public abstract class Label {
    private Label() {}

    /**
     * Subclasses go through this constructor; the byte argument is ignored.
     */
    public Label(byte b) {
        this();
    }

    public static final class Plain extends Label {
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

    public static final class Styled extends Label {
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

    public static final class None extends Label {
        public static final Label.None INSTANCE = new Label.None();

        private None() {
            super((byte) 0);
        }
    }
}
