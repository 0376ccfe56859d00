/*
 * Wraps the views of the pay-later OTP layout as typed fields, so callers need no repeated
 * findViewById calls. Callers either inflate the layout, which then binds it, or pass an existing
 * root to bind. Either way, bind looks up each child by id once, casts it to its field's type and
 * throws if any child is absent. The root itself must be a LinearLayout.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.alralin.ui.commons.HyperLinkTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.app.dream11Pro.R;

/** View binding of the pay-later OTP step (fragment_pay_later_verify_input). */
public final class MyBehavior implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView tvInput;
   public final TextInputLayout otpInput;
   public final LinearLayout payLaterInfoGroup;
   public final TextView tvPayLaterDueDate;
   public final HyperLinkTextView tvTnc;
   public final TextView tvOtpTimer;
   public final TextView btnResend;
   public final TextView btnResendActive;
   public final TextView tvTimerText;
   public final ProgressBar progress;
   public final Button btnVerify;

   private MyBehavior(LinearLayout rootView, TextView tvInput, TextInputLayout otpInput, LinearLayout payLaterInfoGroup, TextView tvPayLaterDueDate, HyperLinkTextView tvTnc, TextView tvOtpTimer, TextView btnResend, TextView btnResendActive, TextView tvTimerText, ProgressBar progress, Button btnVerify) {
      this.rootView = rootView;
      this.tvInput = tvInput;
      this.otpInput = otpInput;
      this.payLaterInfoGroup = payLaterInfoGroup;
      this.tvPayLaterDueDate = tvPayLaterDueDate;
      this.tvTnc = tvTnc;
      this.tvOtpTimer = tvOtpTimer;
      this.btnResend = btnResend;
      this.btnResendActive = btnResendActive;
      this.tvTimerText = tvTimerText;
      this.progress = progress;
      this.btnVerify = btnVerify;
   }

   /**
    * Searches the whole subtree under view. A missing id throws NullPointerException naming the
    * id's resource name, so a layout that drops a view fails at bind time, not on first use.
    */
   private static View required(View view, int id) {
      View found = view.findViewById(id);
      if (found == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return found;
   }

   /**
    * Casting view to LinearLayout throws ClassCastException for any other root type, and a child
    * of the wrong type fails its own cast. Arguments are evaluated left to right, so the first
    * missing id stops the bind.
    */
   public static MyBehavior bind(View view) {
      return new MyBehavior((LinearLayout) view, (TextView) required(view, R.id.verify_phone),
            (TextInputLayout) required(view, R.id.verify_otp_input),
            (LinearLayout) required(view, R.id.verify_pay_later_info),
            (TextView) required(view, R.id.verify_due_date),
            (HyperLinkTextView) required(view, R.id.verify_tnc),
            (TextView) required(view, R.id.verify_otp_timer),
            (TextView) required(view, R.id.verify_resend),
            (TextView) required(view, R.id.verify_resend_waiting),
            (TextView) required(view, R.id.verify_timer_text),
            (ProgressBar) required(view, R.id.verify_progress),
            (Button) required(view, R.id.verify_button));
   }

   /**
    * With no parent, the root gets no layout params from one and stays unattached.
    */
   public static MyBehavior inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static MyBehavior inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here, so inflate returns the layout's own root, which bind
      // needs, rather than the parent; the addView below then performs the attachment.
      View root = inflater.inflate(R.layout.fragment_pay_later_verify_input, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      // Part of the ViewBinding contract: callers use this root as the content view or add it to a
      // container.
      return this.rootView;
   }
}
