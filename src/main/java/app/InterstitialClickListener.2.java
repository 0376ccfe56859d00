/*
 * Click listener that ignores the clicked view and, on each click, calls ah$a on the interstitial
 * fragment it was built with.
 */
package app;

import android.view.View;

import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment;

public final class InterstitialClickListener implements View.OnClickListener {
    public final CTInAppNativeInterstitialFragment fragment;

    public InterstitialClickListener(CTInAppNativeInterstitialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.ah$a();
    }
}
