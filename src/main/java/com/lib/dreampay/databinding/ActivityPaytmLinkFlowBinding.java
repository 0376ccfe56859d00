/*
 * Binds the link flow screen: its LinearLayout root, the toolbar binding built on that root, and
 * the required FrameLayout that holds the steps. Both inflate methods inflate the layout and pass
 * the root to bind, which also works on a view that is already inflated.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import o.ToolbarLayoutBinding;
import com.lib.dreampay.R;

/** View binding of the link flows' screen (activity_paytm_link_flow): its toolbar and the frame its steps show in. */
public final class ActivityPaytmLinkFlowBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ToolbarLayoutBinding toolbarLayout;
   public final FrameLayout fragmentContainer;

   private ActivityPaytmLinkFlowBinding(LinearLayout rootView, ToolbarLayoutBinding toolbarLayout, FrameLayout fragmentContainer) {
      this.rootView = rootView;
      this.toolbarLayout = toolbarLayout;
      this.fragmentContainer = fragmentContainer;
   }

   /**
    * Looks the id up in the view and its descendants; a miss throws with the id's resource name,
    * so a layout without fragment_container fails at bind time rather than later.
    */
   private static View required(View view, int id) {
      View found = view.findViewById(id);
      if (found == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return found;
   }

   public static ActivityPaytmLinkFlowBinding bind(View view) {
      // Arguments run left to right: the root cast, then the toolbar binding, then the frame
      // lookup.
      return new ActivityPaytmLinkFlowBinding((LinearLayout) view, ToolbarLayoutBinding.bind(view),
            (FrameLayout) required(view, R.id.fragment_container));
   }

   public static ActivityPaytmLinkFlowBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityPaytmLinkFlowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_paytm_link_flow, parent, false);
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
