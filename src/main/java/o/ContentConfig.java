/*
 * Abstract config holding an int priority and an expanded flag. builder presets the priority and
 * sets the flag to false, and create builds with just those defaults.
 */
package o;

public abstract class ContentConfig {

    public static Builder builder(int mPriority){
        ContentConfigBuilder builder = new ContentConfigBuilder();
        builder.$values(mPriority);
        builder.$values(false);
        return builder;
    }

    public static ContentConfig create(int priority){
        return builder(priority).build();
    }

    public abstract int getPriority();

    public abstract boolean isExpanded();

    public abstract static class Builder{

        public abstract Builder setFlag(boolean expanded);

        public abstract ContentConfig build();

    }

}
