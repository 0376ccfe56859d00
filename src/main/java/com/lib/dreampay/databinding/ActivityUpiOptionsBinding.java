/*
 * Binds the UPI options screen: a LinearLayout root, the toolbar binding built on it, and three
 * required children, a FrameLayout for the apps, a TextView for the empty state and a ProgressBar
 * for loading. bind checks the children in a fixed order and fails on the first one absent; both
 * inflate methods end in bind.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lib.dreampay.R;
import o.ToolbarLayoutBinding;

/** View binding of the UPI options screen (activity_upi_options): its toolbar, the apps' frame, the empty and loading states. */
public final class ActivityUpiOptionsBinding implements ViewBinding {
   public final ToolbarLayoutBinding toolbarLayout;
   public final FrameLayout appsLayout;
   public final TextView emptyLayout;
   public final ProgressBar loadingLayout;
   private final LinearLayout rootView;

   private ActivityUpiOptionsBinding(LinearLayout rootView, ToolbarLayoutBinding toolbarLayout, FrameLayout appsLayout, TextView emptyLayout, ProgressBar loadingLayout) {
      this.rootView = rootView;
      this.toolbarLayout = toolbarLayout;
      this.appsLayout = appsLayout;
      this.emptyLayout = emptyLayout;
      this.loadingLayout = loadingLayout;
   }

   public static ActivityUpiOptionsBinding bind(View view) {
      // The included toolbar keeps its own id (toolbar), which its binding looks up.
      ToolbarLayoutBinding toolbarLayout = ToolbarLayoutBinding.bind(view);
      // Lookups run apps_layout, empty_layout, loading_layout, so with both of the last two
      // missing the exception names empty_layout.
      View appsLayoutView = view.findViewById(R.id.apps_layout);
      if (appsLayoutView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.apps_layout)));
      }
      // Each cast throws ClassCastException when the id sits on a view of another type, such as a
      // TextView under apps_layout.
      FrameLayout appsLayout = (FrameLayout) appsLayoutView;
      View emptyLayoutView = view.findViewById(R.id.empty_layout);
      if (emptyLayoutView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.empty_layout)));
      }
      TextView emptyLayout = (TextView) emptyLayoutView;
      View loadingLayoutView = view.findViewById(R.id.loading_layout);
      if (loadingLayoutView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.loading_layout)));
      }
      ProgressBar loadingLayout = (ProgressBar) loadingLayoutView;
      // The root is cast last, after every child is found.
      return new ActivityUpiOptionsBinding((LinearLayout) view, toolbarLayout, appsLayout, emptyLayout, loadingLayout);
   }

   public static ActivityUpiOptionsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityUpiOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated against the parent without attaching, so the parent shapes the root's layout
      // params; attaching, when asked, follows.
      View root = inflater.inflate(R.layout.activity_upi_options, parent, false);
      // Attaching needs a non-null parent; with a null parent only false works.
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
