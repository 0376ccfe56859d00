package shared;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.dream11Pro.R;

/** View binding of the web-view screens' user name loading panel, found in the screen's layout. */
public final class UserNameViewBinding implements ViewBinding {
   public final LinearLayout userNameContainer;

   private UserNameViewBinding(LinearLayout userNameContainer) {
      this.userNameContainer = userNameContainer;
   }

   public static UserNameViewBinding bind(View view) {
      LinearLayout userNameContainer = (LinearLayout)ViewBindings.findChildViewById(view, R.id.user_name_container);
      if(userNameContainer == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.user_name_container)));
      }
      return new UserNameViewBinding(userNameContainer);
   }

   @Override
   public LinearLayout getRoot() {
      return this.userNameContainer;
   }
}
