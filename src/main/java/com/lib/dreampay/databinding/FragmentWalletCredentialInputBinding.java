/*
 * Binds the phone step of wallet linking: a LinearLayout root and eight required children, from
 * the logo and badge through the title, phone and description texts to a progress bar and two
 * buttons. bind resolves each child through required in argument order and fails on the first one
 * missing. The class declares no inflate method without a parent, so a caller states the parent
 * and attach flag itself.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lib.dreampay.R;

/**
 * View binding of the wallet link screen's phone step (fragment_wallet_credential_input, the layout
 * of the pay-later link step too): the wallet's logo and badge, title, phone and text, its two buttons.
 */
public final class FragmentWalletCredentialInputBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageView logo;
   public final ImageView alralinBadge;
   public final TextView title;
   public final TextView phoneText;
   public final TextView descriptionText;
   public final ProgressBar progressBar;
   public final Button backButton;
   public final Button continueButton;

   /**
    * The constructor is private and is called only from bind, so every field holds a view that
    * required found.
    */
   private FragmentWalletCredentialInputBinding(LinearLayout rootView, ImageView logo, ImageView alralinBadge, TextView title, TextView phoneText,
         TextView descriptionText, ProgressBar progressBar, Button backButton, Button continueButton) {
      this.rootView = rootView;
      this.logo = logo;
      this.alralinBadge = alralinBadge;
      this.title = title;
      this.phoneText = phoneText;
      this.descriptionText = descriptionText;
      this.progressBar = progressBar;
      this.backButton = backButton;
      this.continueButton = continueButton;
   }

   /**
    * A miss throws NullPointerException naming the id's resource, so a renamed id surfaces at bind
    * time.
    */
   private static View required(View view, int id) {
      View found = view.findViewById(id);
      if (found == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return found;
   }

   public static FragmentWalletCredentialInputBinding bind(View view) {
      // Field names differ from ids: credential_cancel fills backButton, credential_submit fills
      // continueButton, credential_desc fills descriptionText and credential_phone fills
      // phoneText.
      return new FragmentWalletCredentialInputBinding((LinearLayout) view, (ImageView) required(view, R.id.credential_logo),
            (ImageView) required(view, R.id.alralin_badge),
            (TextView) required(view, R.id.credential_title),
            (TextView) required(view, R.id.credential_phone),
            (TextView) required(view, R.id.credential_desc),
            (ProgressBar) required(view, R.id.credential_progress),
            (Button) required(view, R.id.credential_cancel),
            (Button) required(view, R.id.credential_submit));
   }

   public static FragmentWalletCredentialInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_wallet_credential_input, parent, false);
      // Attaching needs a non-null parent; with a null parent only false works.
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
