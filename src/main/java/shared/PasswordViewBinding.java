/*
 * Binds the password panel's four views from a screen's inflated layout, so callers reach the
 * container, the input, the visibility toggle and the submit button as fields. bind finds the
 * container first, then the other three inside it.
 */
package shared;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.dream11Pro.R;

/** View binding of the web-view screens' password panel, found in the screen's layout. */
public final class PasswordViewBinding implements ViewBinding {
   public final LinearLayout passwordContainer;
   public final EditText passwordInput;
   public final ImageView visibilityToggle;
   public final Button submitButton;

   private PasswordViewBinding(LinearLayout passwordContainer, EditText passwordInput, ImageView visibilityToggle, Button submitButton) {
      this.passwordContainer = passwordContainer;
      this.passwordInput = passwordInput;
      this.visibilityToggle = visibilityToggle;
      this.submitButton = submitButton;
   }

   public static PasswordViewBinding bind(View view) {
      // Each lookup runs only if the one before it found its view, and each assignment to id
      // records the ID being sought. So when submitButton is null, id names the first missing
      // view: a layout without password_visibility reports that ID, not password_submit.
      int id = R.id.password_container;
      LinearLayout passwordContainer = (LinearLayout)ViewBindings.findChildViewById(view, id);
      EditText passwordInput = passwordContainer == null ? null : (EditText)ViewBindings.findChildViewById(passwordContainer, id = R.id.password_input);
      ImageView visibilityToggle = passwordInput == null ? null : (ImageView)ViewBindings.findChildViewById(passwordContainer, id = R.id.password_visibility);
      Button submitButton = visibilityToggle == null ? null : (Button)ViewBindings.findChildViewById(passwordContainer, id = R.id.password_submit);
      if(submitButton == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return new PasswordViewBinding(passwordContainer, passwordInput, visibilityToggle, submitButton);
   }

   /**
    * The root is the container found inside the given view, not that view itself.
    */
   @Override
   public LinearLayout getRoot() {
      return this.passwordContainer;
   }
}
