package common;

/**
 * The styleable arrays that the app's widgets read their XML attributes with.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class styleable {
        public static final int[] CustomTextView = R.styleable.CustomTextView;

        private styleable() {
        }
    }
}
