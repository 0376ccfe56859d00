package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.lib.dreampay.R;

/** View binding of the wallet onboarding screen (activity_wallet_onboarding): the frame its steps show in. */
public final class ActivityWalletOnboardingBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final FrameLayout fragmentContainer;

   private ActivityWalletOnboardingBinding(FrameLayout rootView, FrameLayout fragmentContainer) {
      this.rootView = rootView;
      this.fragmentContainer = fragmentContainer;
   }

   private static View required(View view, int id) {
      View found = view.findViewById(id);
      if (found == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return found;
   }

   public static ActivityWalletOnboardingBinding bind(View view) {
      return new ActivityWalletOnboardingBinding((FrameLayout) view,
            (FrameLayout) required(view, R.id.fragment_container));
   }

   public static ActivityWalletOnboardingBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityWalletOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_wallet_onboarding, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
