/*
 * Glide target that shows an image inside a WhyThisAdFragment. Loaded and intermediate drawables
 * go to the ImageView returned by WhyThisAdFragment.values(fragment), not to the view passed to
 * the constructor. A failed load replaces android.R.id.content in the parent fragment manager with
 * ErrorMessageFragment.
 */
package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.tv.ads.controls.ErrorMessageFragment;
import com.google.android.tv.ads.controls.WhyThisAdFragment;

public final class FragmentDrawableTarget extends DrawableImageViewTarget {
    final WhyThisAdFragment fragment;

    public FragmentDrawableTarget(WhyThisAdFragment fragment, ImageView imageView) {
        super(imageView);
        this.fragment = fragment;
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // The commit is asynchronous, so the fragment swap happens on a later pass of the main
        // thread.
        fragment.getParentFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .replace(android.R.id.content, ErrorMessageFragment.class, null)
                .commit();
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Drawable drawable = (Drawable) resource;
        WhyThisAdFragment.values(fragment).setImageDrawable(drawable);
    }

    @Override
    public final void setDrawable(Drawable drawable)
    {
        // Drawables that Glide passes here, such as placeholders, also go to the fragment's own
        // view.
        WhyThisAdFragment.values(fragment).setImageDrawable(drawable);
    }
}
