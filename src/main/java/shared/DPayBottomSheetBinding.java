/*
 * Binds the two-button question sheet's layout to typed fields. inflate builds the view tree from
 * dpay_bottom_sheet and hands its root to bind, which finds the title, the message and both
 * buttons by id and keeps them with the root. A missing view fails inside bind, so a caller either
 * gets every field filled or gets an exception.
 */
package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import shared.R;

/** View binding of the two-button question sheet (dpay_bottom_sheet). */
public final class DPayBottomSheetBinding implements ViewBinding {
   public final TextView title;
   public final TextView message;
   public final Button primaryButton;
   public final Button secondaryButton;
   private final LinearLayout rootView;

   private DPayBottomSheetBinding(LinearLayout rootView, TextView title, TextView message, Button primaryButton, Button secondaryButton) {
      this.rootView = rootView;
      this.title = title;
      this.message = message;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
   }

   public static DPayBottomSheetBinding bind(View view) {
      TextView title = (TextView) required(view, R.id.title);
      TextView message = (TextView) required(view, R.id.message);
      Button primaryButton = (Button) required(view, R.id.primary_button);
      Button secondaryButton = (Button) required(view, R.id.secondary_button);
      return new DPayBottomSheetBinding((LinearLayout) view, title, message, primaryButton, secondaryButton);
   }

   /**
    * Searches this view and its descendants for the id; when nothing is found it throws with the
    * id's resource name, so the message says which view the layout lacks.
    */
   private static View required(View view, int id) {
      View found = view.findViewById(id);
      if (found == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return found;
   }

   public static DPayBottomSheetBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static DPayBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params here. Attaching happens on the next lines, so bind
      // still gets the inflated root; inflating with true would return the parent instead.
      View root = inflater.inflate(R.layout.dpay_bottom_sheet, parent, false);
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
