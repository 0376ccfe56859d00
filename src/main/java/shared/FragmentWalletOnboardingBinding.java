/*
 * Binds the wallet onboarding's OTP step layout to typed fields. inflate builds
 * fragment_wallet_onboarding and passes its root to bind, which finds the close icon, the OTP
 * label, the OTP input layout, the resend text, the resend progress bar, the timer text and the
 * verify button by id. It keeps them with the root. A binding exists only when every one of these
 * views was found.
 */
package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.app.dream11Pro.R;

/** View binding of the wallet onboarding's OTP step (fragment_wallet_onboarding). */
public final class FragmentWalletOnboardingBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageView closeButton;
   public final TextView otpLabel;
   public final TextInputLayout otpInput;
   public final TextView resendButton;
   public final ProgressBar resendTimer;
   public final TextView timerText;
   public final Button verifyButton;

   private FragmentWalletOnboardingBinding(LinearLayout rootView, ImageView closeButton, TextView otpLabel, TextInputLayout otpInput, TextView resendButton, ProgressBar resendTimer, TextView timerText, Button verifyButton) {
      this.rootView = rootView;
      this.closeButton = closeButton;
      this.otpLabel = otpLabel;
      this.otpInput = otpInput;
      this.resendButton = resendButton;
      this.resendTimer = resendTimer;
      this.timerText = timerText;
      this.verifyButton = verifyButton;
   }

   /**
    * Finds the id in the view's tree; when it is absent this throws with the id's resource name
    * instead of returning null.
    */
   private static View required(View view, int id) {
      View found = view.findViewById(id);
      if (found == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return found;
   }

   public static FragmentWalletOnboardingBinding bind(View view) {
      // The root must be a LinearLayout. The lookups run in argument order and stop at the first
      // missing id, which becomes the one named in the exception.
      return new FragmentWalletOnboardingBinding((LinearLayout) view,
            (ImageView) required(view, R.id.onboarding_close),
            (TextView) required(view, R.id.onboarding_otp_label),
            (TextInputLayout) required(view, R.id.onboarding_otp_input),
            (TextView) required(view, R.id.onboarding_resend),
            (ProgressBar) required(view, R.id.onboarding_resend_timer),
            (TextView) required(view, R.id.onboarding_timer_text),
            (Button) required(view, R.id.onboarding_verify));
   }

   public static FragmentWalletOnboardingBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentWalletOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params without attaching. The optional attach comes next, so
      // bind always gets the inflated root.
      View root = inflater.inflate(R.layout.fragment_wallet_onboarding, parent, false);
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
