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
import com.app.dream11Pro.R;

/** View binding of a link step (fragment_wallet_credential_input): the account's logo, title, phone and text, its two buttons. */
public final class FragmentWalletCredentialInputBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageView logo;
   public final TextView title;
   public final TextView phoneText;
   public final TextView descText;
   public final ProgressBar progress;
   public final Button cancelButton;
   public final Button submitButton;

   private FragmentWalletCredentialInputBinding(LinearLayout rootView, ImageView logo, TextView title, TextView phoneText, TextView descText, ProgressBar progress, Button cancelButton, Button submitButton) {
      this.rootView = rootView;
      this.logo = logo;
      this.title = title;
      this.phoneText = phoneText;
      this.descText = descText;
      this.progress = progress;
      this.cancelButton = cancelButton;
      this.submitButton = submitButton;
   }

   private static View required(View view, int id) {
      View found = view.findViewById(id);
      if (found == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return found;
   }

   public static FragmentWalletCredentialInputBinding bind(View view) {
      return new FragmentWalletCredentialInputBinding((LinearLayout) view, (ImageView) required(view, R.id.credential_logo),
            (TextView) required(view, R.id.credential_title),
            (TextView) required(view, R.id.credential_phone),
            (TextView) required(view, R.id.credential_desc),
            (ProgressBar) required(view, R.id.credential_progress),
            (Button) required(view, R.id.credential_cancel),
            (Button) required(view, R.id.credential_submit));
   }

   public static FragmentWalletCredentialInputBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentWalletCredentialInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_wallet_credential_input, parent, false);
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
