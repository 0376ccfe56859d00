/*
 * Binds the user name panel from a screen's view. `bind` looks up the panel's container, then the
 * next button and remember check box inside that container, and throws if any of the three is
 * missing. The binding's root is the container, not the view passed in.
 */
package shared;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.dream11Pro.R;

/** View binding of the web-view screens' user name (customer id) panel, found in the screen's layout. */
public final class UserNameViewBinding implements ViewBinding {
   public final LinearLayout userNameContainer;
   public final Button nextButton;
   public final CheckBox rememberCheckBox;

   private UserNameViewBinding(LinearLayout userNameContainer, Button nextButton, CheckBox rememberCheckBox) {
      this.userNameContainer = userNameContainer;
      this.nextButton = nextButton;
      this.rememberCheckBox = rememberCheckBox;
   }

   /**
    * Each lookup runs only when the previous one found a view, and `id` is reassigned inside the
    * same expression. So the message names the first missing view: no container gives
    * `user_name_container`, and a container without a button gives `user_name_next`.
    */
   public static UserNameViewBinding bind(View view) {
      int id = R.id.user_name_container;
      LinearLayout userNameContainer = (LinearLayout)ViewBindings.findChildViewById(view, id);
      Button nextButton = userNameContainer == null ? null : (Button)ViewBindings.findChildViewById(userNameContainer, id = R.id.user_name_next);
      CheckBox rememberCheckBox = nextButton == null ? null : (CheckBox)ViewBindings.findChildViewById(userNameContainer, id = R.id.user_name_remember);
      if(rememberCheckBox == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return new UserNameViewBinding(userNameContainer, nextButton, rememberCheckBox);
   }

   @Override
   public LinearLayout getRoot() {
      return this.userNameContainer;
   }
}
