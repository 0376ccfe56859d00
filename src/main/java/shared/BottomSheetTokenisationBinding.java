/*
 * Binds the save-card consent sheet's layout to typed fields: inflate builds the layout without
 * attaching it, optionally adds it to the parent, then bind looks up each child view by id. bind
 * fails with a NullPointerException naming the first missing id, so a layout edit that drops or
 * renames one of these views breaks at bind time rather than later.
 */
package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import shared.R;

/** View binding of the save-card consent sheet (bottom_sheet_tokenisation). */
public final class BottomSheetTokenisationBinding implements ViewBinding {
   public final TextView tvHeader;
   public final ImageView knowMoreImage;
   public final RecyclerView recyclerView;
   public final Button primaryButton;
   public final Button enforcedButton;
   public final Button skipButton;
   private final LinearLayout rootView;

   private BottomSheetTokenisationBinding(LinearLayout rootView, TextView tvHeader, ImageView knowMoreImage, RecyclerView recyclerView, Button primaryButton, Button enforcedButton, Button skipButton) {
      this.rootView = rootView;
      this.tvHeader = tvHeader;
      this.knowMoreImage = knowMoreImage;
      this.recyclerView = recyclerView;
      this.primaryButton = primaryButton;
      this.enforcedButton = enforcedButton;
      this.skipButton = skipButton;
   }

   /**
    * Casts the given view to LinearLayout as the root, so the layout's top element must be one;
    * lookups run in field order and stop at the first missing view.
    */
   public static BottomSheetTokenisationBinding bind(View view) {
      TextView tvHeader = (TextView) required(view, R.id.tv_header);
      ImageView knowMoreImage = (ImageView) required(view, R.id.know_more_image);
      RecyclerView recyclerView = (RecyclerView) required(view, R.id.recycler_view);
      Button primaryButton = (Button) required(view, R.id.primary_button);
      Button enforcedButton = (Button) required(view, R.id.enforced_button);
      Button skipButton = (Button) required(view, R.id.skip_button);
      return new BottomSheetTokenisationBinding((LinearLayout) view, tvHeader, knowMoreImage, recyclerView, primaryButton, enforcedButton, skipButton);
   }

   private static View required(View view, int id) {
      View found = view.findViewById(id);
      if (found == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return found;
   }

   /**
    * Builds a detached sheet with no parent, for callers that attach it themselves.
    */
   public static BottomSheetTokenisationBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static BottomSheetTokenisationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false and then calling addView means a true flag needs a non-null
      // parent; a given parent still supplies the root's layout parameters.
      View root = inflater.inflate(R.layout.bottom_sheet_tokenisation, parent, false);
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
