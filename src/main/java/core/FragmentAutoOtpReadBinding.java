/*
 * Binds the OTP sheet's layout, a FrameLayout root holding one OTP view, to typed fields. inflate
 * always creates the layout unattached and then goes through bind, so both paths run the same
 * check for the view.
 */
package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.alralin.cards.otp.OTPHelperView;
import com.lib.dreampay.R;

/** View binding of the OTP sheet (fragment_auto_otp_read): its OTP view. */
public final class FragmentAutoOtpReadBinding implements ViewBinding {
   public final OTPHelperView otpHelperView;
   private final FrameLayout rootView;

   private FragmentAutoOtpReadBinding(FrameLayout rootView, OTPHelperView otpHelperView) {
      this.rootView = rootView;
      this.otpHelperView = otpHelperView;
   }

   public static FragmentAutoOtpReadBinding bind(View view) {
      // The view is looked up by id anywhere under the root. If the layout lacks it, binding
      // throws with the resource name instead of leaving a null field.
      OTPHelperView otpHelperView = view.findViewById(R.id.otp_helper_view);
      if (otpHelperView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.otp_helper_view)));
      }
      // The cast assumes the layout's root is a FrameLayout; any other root throws a
      // ClassCastException here.
      return new FragmentAutoOtpReadBinding((FrameLayout) view, otpHelperView);
   }

   public static FragmentAutoOtpReadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false and adding the view by hand keeps the returned root
      // the inflated view itself, not the parent, which bind needs.
      View root = inflater.inflate(R.layout.fragment_auto_otp_read, parent, false);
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
