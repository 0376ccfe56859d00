/*
 * Click listener that calls ah$b on the CTInAppNativeInterstitialFragment it holds on every click,
 * whatever View was clicked.
 */
package app;

import android.view.View;

import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment;

public final class InterstitialClickListener implements View.OnClickListener {
    public final CTInAppNativeInterstitialFragment fragment;

    public InterstitialClickListener(CTInAppNativeInterstitialFragment cTInAppNativeInterstitialFragment) {
        this.fragment = cTInAppNativeInterstitialFragment;
    }

    public final void onClick(View view) {
        this.fragment.ah$b();
    }
}
