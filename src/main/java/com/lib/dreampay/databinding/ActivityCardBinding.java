/*
 * Wraps the card screen's inflated LinearLayout root and the toolbar binding built from it. Both
 * inflate methods inflate the layout and end in bind, which can also take a view that is already
 * inflated; getRoot hands the same root back.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import o.ToolbarLayoutBinding;
import androidx.viewbinding.ViewBinding;
import com.lib.dreampay.R;

/** View binding of the card screen (activity_card): its toolbar above the steps' fragment_container. */
public final class ActivityCardBinding implements ViewBinding {
   public final ToolbarLayoutBinding toolbarLayout;
   private final LinearLayout rootView;

   private ActivityCardBinding(LinearLayout rootView, ToolbarLayoutBinding toolbarLayout) {
      this.rootView = rootView;
      this.toolbarLayout = toolbarLayout;
   }

   public static ActivityCardBinding bind(View view) {
      // The toolbar binding is built before the root is cast, so its failures come first.
      ToolbarLayoutBinding toolbarLayout = ToolbarLayoutBinding.bind(view);
      // The cast needs the root to be a LinearLayout; any other view throws ClassCastException
      // here.
      return new ActivityCardBinding((LinearLayout) view, toolbarLayout);
   }

   private static View required(View view, int id) {
      View found = view.findViewById(id);
      if (found == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return found;
   }

   public static ActivityCardBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing the parent without attaching lets it supply the root's layout params; attaching,
      // when asked, is done by hand below.
      View root = inflater.inflate(R.layout.activity_card, parent, false);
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
