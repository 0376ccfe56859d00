/*
 * Glide transition options for Drawables that install a cross-fade built by
 * DrawableCrossFadeFactory.Builder, whose int argument is the fade duration in milliseconds.
 */
package o;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class ResourceDrawable extends TransitionOptions<ResourceDrawable, Drawable> {
    public static ResourceDrawable fromResource(int i) {
        return new ResourceDrawable().setResource(i);
    }

    public ResourceDrawable setResource(int i) {
        return setArgs(new DrawableCrossFadeFactory.Builder(i));
    }

    public ResourceDrawable setArgs(DrawableCrossFadeFactory args) {
        return transition(args);
    }

    public ResourceDrawable setArgs(DrawableCrossFadeFactory.Builder builder) {
        return setArgs(builder.build());
    }

    @Override
    public boolean equals(Object obj) {
        // The type check means options of another TransitionOptions subclass never compare equal.
        // hashCode stays the parent's, which keeps it consistent with equals.
        return (obj instanceof ResourceDrawable) && super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
