package shared;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.dream11Pro.R;

/** View binding of the web-view screens' password loading panel, found in the screen's layout. */
public final class PasswordViewBinding implements ViewBinding {
   public final LinearLayout passwordContainer;

   private PasswordViewBinding(LinearLayout passwordContainer) {
      this.passwordContainer = passwordContainer;
   }

   public static PasswordViewBinding bind(View view) {
      LinearLayout passwordContainer = (LinearLayout)ViewBindings.findChildViewById(view, R.id.password_container);
      if(passwordContainer == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.password_container)));
      }
      return new PasswordViewBinding(passwordContainer);
   }

   @Override
   public LinearLayout getRoot() {
      return this.passwordContainer;
   }
}
