/*
 * Binds the wallet creation's success step layout to typed fields. inflate builds
 * fragment_create_wallet_success and passes its root to bind, which resolves fourteen views by id
 * and keeps them with the root. The done view is held in a DoneButton that wraps its TextView, so
 * callers reach its text through btnDone.textView. Any missing id makes bind throw, so a binding
 * is never built with only some of its views.
 */
package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.app.dream11Pro.R;

/** View binding of the wallet onboarding's success step (fragment_create_wallet_success). */
public final class FragmentCreateWalletSuccessBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageView ivClose;
   public final LinearLayout clBalance;
   public final TextView tvAmount;
   public final TextView tvJitAmount;
   public final TextView tvJitDescription;
   public final LinearLayout groupD11Amount;
   public final TextView tvD11Balance;
   public final TextView tvD11Amount;
   public final TextView tvCashAmount;
   public final TextView tvInfoPoints;
   public final RecyclerView infoPointsRv;
   public final Button btnBack;
   public final Button btnJitClick;
   /**
    * Typed as the nested wrapper, not as a Button: the success_done view is cast to TextView and
    * reached through this field's textView.
    */
   public final DoneButton btnDone;

   private FragmentCreateWalletSuccessBinding(LinearLayout rootView, ImageView ivClose, LinearLayout clBalance, TextView tvAmount, TextView tvJitAmount, TextView tvJitDescription, LinearLayout groupD11Amount, TextView tvD11Balance, TextView tvD11Amount, TextView tvCashAmount, TextView tvInfoPoints, RecyclerView infoPointsRv, Button btnBack, Button btnJitClick, DoneButton btnDone) {
      this.rootView = rootView;
      this.ivClose = ivClose;
      this.clBalance = clBalance;
      this.tvAmount = tvAmount;
      this.tvJitAmount = tvJitAmount;
      this.tvJitDescription = tvJitDescription;
      this.groupD11Amount = groupD11Amount;
      this.tvD11Balance = tvD11Balance;
      this.tvD11Amount = tvD11Amount;
      this.tvCashAmount = tvCashAmount;
      this.tvInfoPoints = tvInfoPoints;
      this.infoPointsRv = infoPointsRv;
      this.btnBack = btnBack;
      this.btnJitClick = btnJitClick;
      this.btnDone = btnDone;
   }

   /** The done button's own binding: its text. */
   public static final class DoneButton {
      public final TextView textView;

      /**
       * Package-private, so only code in this package, such as bind, creates it.
       */
      DoneButton(TextView textView) {
         this.textView = textView;
      }
   }

   /**
    * Returns the view with this id from the tree under view. When there is none it throws and
    * names the id's resource, which points straight at the layout mismatch.
    */
   private static View required(View view, int id) {
      View found = view.findViewById(id);
      if (found == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return found;
   }

   public static FragmentCreateWalletSuccessBinding bind(View view) {
      // The root must be a LinearLayout or this cast throws. Java evaluates the arguments left to
      // right, so when several ids are missing the exception names the first one in this order;
      // with both absent, success_close is reported before success_done.
      return new FragmentCreateWalletSuccessBinding((LinearLayout) view,
            (ImageView) required(view, R.id.success_close),
            (LinearLayout) required(view, R.id.success_balance),
            (TextView) required(view, R.id.success_amount),
            (TextView) required(view, R.id.success_jit_amount),
            (TextView) required(view, R.id.success_jit_description),
            (LinearLayout) required(view, R.id.success_d11_group),
            (TextView) required(view, R.id.success_d11_balance),
            (TextView) required(view, R.id.success_d11_amount),
            (TextView) required(view, R.id.success_cash_amount),
            (TextView) required(view, R.id.success_info_points),
            (RecyclerView) required(view, R.id.success_points),
            (Button) required(view, R.id.success_back),
            (Button) required(view, R.id.success_jit),
            new DoneButton((TextView) required(view, R.id.success_done)));
   }

   public static FragmentCreateWalletSuccessBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentCreateWalletSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent is used only for layout params. Attaching is done separately below, so bind
      // receives the inflated root rather than the parent.
      View root = inflater.inflate(R.layout.fragment_create_wallet_success, parent, false);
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
