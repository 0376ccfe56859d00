/*
 * Binds the wallet link screen's OTP step layout, whose root is a LinearLayout, to one typed field
 * per view. bind looks up each of the eight views through required, which fails on the first view
 * that is missing. inflate always builds the layout unattached, adds it to the parent only on
 * request, and then binds it the same way.
 */
package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the wallet link screen's OTP step (fragment_wallet_verify_credential): the phone,
 * the OTP field, the resend countdown and buttons, the progress and the submit button.
 */
public final class FragmentWalletVerifyCredentialBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView mobileTextView;
   public final TextInputLayout otpInputTextLayout;
   public final LinearLayout timerLayout;
   public final TextView timerView;
   public final TextView resendOtpText;
   public final Button resendOtpButton;
   public final ProgressBar profileProgress;
   public final Button submitOtpButton;

   private FragmentWalletVerifyCredentialBinding(LinearLayout rootView, TextView mobileTextView, TextInputLayout otpInputTextLayout,
         LinearLayout timerLayout, TextView timerView, TextView resendOtpText, Button resendOtpButton, ProgressBar profileProgress,
         Button submitOtpButton) {
      this.rootView = rootView;
      this.mobileTextView = mobileTextView;
      this.otpInputTextLayout = otpInputTextLayout;
      this.timerLayout = timerLayout;
      this.timerView = timerView;
      this.resendOtpText = resendOtpText;
      this.resendOtpButton = resendOtpButton;
      this.profileProgress = profileProgress;
      this.submitOtpButton = submitOtpButton;
   }

   /**
    * The lookup searches the whole tree under the given view. A missing id throws a
    * NullPointerException naming the resource, so a layout changed without this class fails as
    * soon as it is bound.
    */
   private static View required(View view, int id) {
      View found = view.findViewById(id);
      if (found == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return found;
   }

   public static FragmentWalletVerifyCredentialBinding bind(View view) {
      // Each cast assumes the view's type in the layout, and the root must be a LinearLayout; a
      // view of another type throws a ClassCastException rather than the missing-view error.
      return new FragmentWalletVerifyCredentialBinding((LinearLayout) view, (TextView) required(view, R.id.mobile_text_view),
            (TextInputLayout) required(view, R.id.otp_input_text_layout),
            (LinearLayout) required(view, R.id.timer_layout),
            (TextView) required(view, R.id.timer_view),
            (TextView) required(view, R.id.resend_otp_text),
            (Button) required(view, R.id.resend_otp_button),
            (ProgressBar) required(view, R.id.profile_progress),
            (Button) required(view, R.id.submit_otp_button));
   }

   public static FragmentWalletVerifyCredentialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false to inflate makes it return the layout's own root, not the parent. bind then
      // receives the LinearLayout it casts to, even when the view is attached.
      View root = inflater.inflate(R.layout.fragment_wallet_verify_credential, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
