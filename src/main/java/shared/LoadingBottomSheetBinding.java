/*
 * Binds the busy sheet's layout, loading_bottom_sheet, to its root LinearLayout and its one
 * message text. inflate builds the layout and hands the root to bind, which finds the message by
 * id.
 */
package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.app.dream11Pro.R;

/** View binding of the busy sheet (loading_bottom_sheet): its message. */
public final class LoadingBottomSheetBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView message;

   private LoadingBottomSheetBinding(LinearLayout rootView, TextView message) {
      this.rootView = rootView;
      this.message = message;
   }

   /**
    * Returns the view with this id under view. If the layout lacks it, this throws with the id's
    * resource name.
    */
   private static View required(View view, int id) {
      View found = view.findViewById(id);
      if (found == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return found;
   }

   public static LoadingBottomSheetBinding bind(View view) {
      return new LoadingBottomSheetBinding((LinearLayout) view,
            (TextView) required(view, R.id.loading_message));
   }

   public static LoadingBottomSheetBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LoadingBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent only provides layout params. Attaching, if asked, happens below, so bind gets
      // the inflated root and not the parent.
      View root = inflater.inflate(R.layout.loading_bottom_sheet, parent, false);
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
