/*
 * Binds the wallet creation step: a LinearLayout root and four required children, the balance
 * group and its title, a progress bar and a status line. bind looks each up by id through
 * required, which fails on the first missing one; both inflate methods end in bind.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lib.dreampay.R;

/** View binding of the wallet onboarding's creating step (fragment_creating_wallet). */
public final class FragmentCreatingWalletBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final LinearLayout balanceGroup;
   public final TextView balanceTitle;
   public final ProgressBar progressBar;
   public final TextView statusText;

   private FragmentCreatingWalletBinding(LinearLayout rootView, LinearLayout balanceGroup, TextView balanceTitle, ProgressBar progressBar, TextView statusText) {
      this.rootView = rootView;
      this.balanceGroup = balanceGroup;
      this.balanceTitle = balanceTitle;
      this.progressBar = progressBar;
      this.statusText = statusText;
   }

   /**
    * findViewById searches the view itself and its descendants; a null result throws
    * NullPointerException naming the id's resource, such as creating_status.
    */
   private static View required(View view, int id) {
      View found = view.findViewById(id);
      if (found == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return found;
   }

   public static FragmentCreatingWalletBinding bind(View view) {
      // The field names drop the ids' creating_ prefix: creating_progress fills progressBar and
      // creating_status fills statusText; arguments are checked left to right.
      return new FragmentCreatingWalletBinding((LinearLayout) view,
            (LinearLayout) required(view, R.id.creating_balance_group),
            (TextView) required(view, R.id.creating_balance_title),
            (ProgressBar) required(view, R.id.creating_progress),
            (TextView) required(view, R.id.creating_status));
   }

   public static FragmentCreatingWalletBinding inflate(LayoutInflater inflater) {
      // With no parent, the root is neither attached nor given layout params by one.
      return inflate(inflater, null, false);
   }

   public static FragmentCreatingWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_creating_wallet, parent, false);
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
