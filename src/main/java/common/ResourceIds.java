/*
 * Each field holds the same array object as its R.styleable counterpart, because only the
 * reference is copied, so an index constant from R.styleable still matches the positions in it.
 */
package common;

/**
 * The styleable arrays that the app's widgets read their XML attributes with.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    /**
     * Both constructors are private, so neither class is instantiated and only the static arrays
     * are read.
     */
    public static final class styleable {
        public static final int[] CustomTextView = R.styleable.CustomTextView;
        public static final int[] CircularTextView = R.styleable.CircularTextView;
        public static final int[] CustomButton = R.styleable.CustomButton;
        public static final int[] CustomEditTextView = R.styleable.CustomEditTextView;
        public static final int[] CustomTabLayout = R.styleable.CustomTabLayout;
        public static final int[] CustomTextInputEditText = R.styleable.CustomTextInputEditText;
        public static final int[] CustomStrikeTextView = R.styleable.CustomStrikeTextView;

        private styleable() {
        }
    }
}
