package o;

import android.view.View;

import com.alralin.ui.onboarding.WalletOnboardingFragment;

import shared.FragmentWalletOnboardingBinding;

/**
 * Forwards a view click to WalletOnboardingFragment.onActionClicked, together with the binding and
 * the fragment captured at construction.
 */
public final class OnboardingClickListener implements View.OnClickListener {
   public final FragmentWalletOnboardingBinding action;
   public final WalletOnboardingFragment fragment;

   public OnboardingClickListener(FragmentWalletOnboardingBinding action, WalletOnboardingFragment fragment) {
      super();
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // The clicked view is ignored; only the stored binding and fragment are passed on.
      WalletOnboardingFragment.onActionClicked(this.action, this.fragment);
   }
}
