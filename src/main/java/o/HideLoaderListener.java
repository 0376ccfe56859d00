/*
 * Animator listener that hides the web view's loader view once an animation ends.
 */
package o;

import ai.haptik.android.wrapper.sdk.HaptikWebView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class HideLoaderListener extends AnimatorListenerAdapter {
    public final HaptikWebView webView;

    public HideLoaderListener(HaptikWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // The loader is a late-initialized property; if it is still null, an
        // uninitialized-property exception is thrown instead of hiding anything.
        View loader = this.webView.InstrumentAction;
        if (loader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loader");
            throw null;
        }

        // GONE removes the loader from layout as well as from drawing.
        loader.setVisibility(View.GONE);
    }
}
