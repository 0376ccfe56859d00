/*
 * View binding for the retry bottom sheet layout. inflate builds the layout, optionally attaches
 * it, then calls bind. bind checks that the later and retry buttons and the description and title
 * text views all exist, and keeps only the two buttons and the root. The first missing view makes
 * bind throw NullPointerException naming that view's resource.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentRetryBottomSheetBinding implements ViewBinding {
   public final MaterialButton btnActionLater;
   public final MaterialButton btnActionRetry;
   private final ConstraintLayout rootView;

   private FragmentRetryBottomSheetBinding(ConstraintLayout rootView, MaterialButton btnActionLater, MaterialButton btnActionRetry) {
      this.rootView = rootView;
      this.btnActionLater = btnActionLater;
      this.btnActionRetry = btnActionRetry;
   }

   public static FragmentRetryBottomSheetBinding bind(View view) {
      // id always holds the view looked up last, so the error below names the first one that was
      // missing.
      int id = R.id.btn_action_later;
      MaterialButton btnActionLater = (MaterialButton)ViewBindings.findChildViewById(view, id);
      if(btnActionLater != null) {
         id = R.id.btn_action_retry;
         MaterialButton btnActionRetry = (MaterialButton)ViewBindings.findChildViewById(view, id);
         if(btnActionRetry != null) {
            id = R.id.tv_description;
            // The text views are only checked for presence; no reference to them is kept.
            if((TextView)ViewBindings.findChildViewById(view, id) != null) {
               id = R.id.tv_title;
               if((TextView)ViewBindings.findChildViewById(view, id) != null) {
                  // The bound view itself becomes the root, so it must be a ConstraintLayout.
                  return new FragmentRetryBottomSheetBinding((ConstraintLayout)view, btnActionLater, btnActionRetry);
               }
            }
         }
      }

      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static FragmentRetryBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with attach set to false so that the inflated root, not the parent, is returned
      // and bound; it is added by hand instead, which needs a non-null parent when attachToParent
      // is true.
      View root = inflater.inflate(R.layout.fragment_retry_bottom_sheet, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
