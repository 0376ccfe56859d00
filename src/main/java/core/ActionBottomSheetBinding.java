/*
 * Binds the message sheet's layout (action_bottom_sheet) to typed fields. inflate builds the view
 * tree, optionally adds it to a parent, then hands the root to bind. bind looks up the header,
 * link, image, list and two buttons by id and wraps them with the root. A missing view stops
 * binding with a NullPointerException, and a root that is not a LinearLayout fails the cast in
 * bind.
 */
package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alralin.ui.commons.HyperLinkTextView;
import androidx.viewbinding.ViewBinding;
import core.R;

/** View binding of the SDK's message sheet (action_bottom_sheet). */
public final class ActionBottomSheetBinding implements ViewBinding {
   public final TextView tvHeader;
   public final HyperLinkTextView tvHyperlink;
   public final ImageView ivAction;
   public final RecyclerView rvActionItems;
   public final Button btnActionOk;
   public final Button btnActionCancel;
   /**
    * The view given to bind, cast to LinearLayout and returned by getRoot.
    */
   private final LinearLayout rootView;

   private ActionBottomSheetBinding(LinearLayout rootView, TextView tvHeader, HyperLinkTextView tvHyperlink, ImageView ivAction, RecyclerView rvActionItems, Button btnActionOk, Button btnActionCancel) {
      this.rootView = rootView;
      this.tvHeader = tvHeader;
      this.tvHyperlink = tvHyperlink;
      this.ivAction = ivAction;
      this.rvActionItems = rvActionItems;
      this.btnActionOk = btnActionOk;
      this.btnActionCancel = btnActionCancel;
   }

   /**
    * The view must be the sheet's root. Lookups run in field order, so the first id the layout
    * lacks throws and no binding is made.
    */
   public static ActionBottomSheetBinding bind(View view) {
      TextView tvHeader = (TextView) required(view, R.id.tv_header);
      HyperLinkTextView tvHyperlink = (HyperLinkTextView) required(view, R.id.tv_hyperlink);
      ImageView ivAction = (ImageView) required(view, R.id.iv_action);
      RecyclerView rvActionItems = (RecyclerView) required(view, R.id.rv_action_items);
      Button btnActionOk = (Button) required(view, R.id.btn_action_ok);
      Button btnActionCancel = (Button) required(view, R.id.btn_action_cancel);
      return new ActionBottomSheetBinding((LinearLayout) view, tvHeader, tvHyperlink, ivAction, rvActionItems, btnActionOk, btnActionCancel);
   }

   /**
    * findViewById searches the view and its descendants. The exception message carries the missing
    * id's full resource name, so the absent view can be found in the layout.
    */
   private static View required(View view, int id) {
      View found = view.findViewById(id);
      if (found == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return found;
   }

   /**
    * With no parent, the root is inflated without layout params from a parent and is left
    * unattached.
    */
   public static ActionBottomSheetBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActionBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The root is always inflated unattached and added by hand. Inflating with attach set would
      // return the parent, and bind would then wrap the wrong view. When attachToParent is true,
      // parent must be non-null.
      View root = inflater.inflate(R.layout.action_bottom_sheet, parent, false);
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
