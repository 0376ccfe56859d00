/*
 * Binds a consent point's row to its marker and text views; bind looks them up in turn and throws
 * if either is missing.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.dream11Pro.R;

/** View binding of a consent point's row (view_consent_bullet_pointers): its marker and text. */
public final class ViewConsentBulletPointersBinding implements ViewBinding {
   public final View marker;
   public final TextView text;
   private final LinearLayout rootView;

   private ViewConsentBulletPointersBinding(LinearLayout rootView, View marker, TextView text) {
      this.rootView = rootView;
      this.marker = marker;
      this.text = text;
   }

   public static ViewConsentBulletPointersBinding bind(View view) {
      // id is reassigned before each lookup so that the throw below names the id that failed: the
      // marker's if it is absent, otherwise the text's.
      int id = R.id.marker;
      View marker = ViewBindings.findChildViewById(view, id);
      if(marker != null) {
         id = R.id.text;
         TextView text = ViewBindings.findChildViewById(view, id);
         if(text != null) {
            return new ViewConsentBulletPointersBinding((LinearLayout)view, marker, text);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
