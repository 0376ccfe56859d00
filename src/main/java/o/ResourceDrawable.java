package o;

import android.graphics.drawable.Drawable;

/**
 * Transition settings for drawables built from a resource id.
 */
public final class ResourceDrawable extends TransitionSettings<ResourceDrawable, Drawable> {
    public static ResourceDrawable fromResource(int i) {
        return new ResourceDrawable().setResource(i);
    }

    public ResourceDrawable setResource(int i) {
        return setArgs(new TransitionArgs.Builder(i));
    }

    public ResourceDrawable setArgs(TransitionArgs args) {
        return transition(args);
    }

    public ResourceDrawable setArgs(TransitionArgs.Builder builder) {
        return setArgs(builder.build());
    }

    @Override
    public boolean equals(Object obj) {
        // This also requires a ResourceDrawable, so another subclass never compares equal even if
        // super.equals would accept it.
        return (obj instanceof ResourceDrawable) && super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
