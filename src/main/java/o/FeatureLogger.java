package o;

/** The logger of a feature, named after the feature's class. */
public class FeatureLogger {
    private final String tag;

    public FeatureLogger(Object owner) {
        this.tag = owner.getClass().getSimpleName();
    }

    public String getTag() {
        return tag;
    }
}
