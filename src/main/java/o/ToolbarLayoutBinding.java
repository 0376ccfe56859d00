/*
 * Binds the toolbar inside an already inflated view and fails fast when the toolbar id is absent.
 */
package o;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.app.dream11Pro.R;

/** View binding of the payment screens' toolbar (layout toolbar_layout, included as toolbar_layout). */
public final class ToolbarLayoutBinding implements ViewBinding {
   public final Toolbar toolbar;
   private final View rootView;

   private ToolbarLayoutBinding(View rootView, Toolbar toolbar) {
      this.rootView = rootView;
      this.toolbar = toolbar;
   }

   public static ToolbarLayoutBinding bind(View view) {
      // findViewById checks the view itself and its descendants, so view may be the toolbar or any
      // ancestor.
      Toolbar toolbar = (Toolbar)view.findViewById(R.id.toolbar);
      if(toolbar == null) {
         // The message gives the id's resource name, which shows which view could not be found.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toolbar)));
      }
      return new ToolbarLayoutBinding(view, toolbar);
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
