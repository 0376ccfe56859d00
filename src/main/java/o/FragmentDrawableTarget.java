package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.tv.ads.controls.ErrorMessageFragment;
import com.google.android.tv.ads.controls.WhyThisAdFragment;

/**
 * Image target that puts the loaded drawable into the view returned by
 * WhyThisAdFragment.values(fragment).
 */
public final class FragmentDrawableTarget extends DrawableImageTarget {
    final WhyThisAdFragment fragment;

    public FragmentDrawableTarget(WhyThisAdFragment fragment, ImageView imageView) {
        super(imageView);
        this.fragment = fragment;
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // On failure the whole content container is replaced by ErrorMessageFragment. commit()
        // only schedules the transaction.
        fragment.getParentFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .replace(android.R.id.content, ErrorMessageFragment.class, null)
                .commit();
    }

    @Override
    public final void onResourceReady(Object resource, ResourceTransition transition) {
        // The resource must be a Drawable, or the cast throws.
        Drawable drawable = (Drawable) resource;
        WhyThisAdFragment.values(fragment).setImageDrawable(drawable);
    }

    @Override
    protected final void setDrawable(Drawable drawable)
    {
        WhyThisAdFragment.values(fragment).setImageDrawable(drawable);
    }
}
