/*
 * Binds the UPI apps screen: a LinearLayout root, the RecyclerView of apps, a FrameLayout of
 * options and the 'pay with a UPI ID' entry bound through LayoutUpiCollectOptionBinding. The
 * entry's bind in turn binds its health banner, so one call here walks three levels of layout, and
 * the first missing id at any level throws a NullPointerException naming it.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lib.dreampay.R;

/** View binding of the UPI apps' list (fragment_upi_intent). */
public final class FragmentUpiIntentBinding implements ViewBinding {
   public final RecyclerView appList;
   public final FrameLayout upiOptionsLayout;
   public final LayoutUpiCollectOptionBinding upiCollectLayout;
   private final LinearLayout rootView;

   private FragmentUpiIntentBinding(LinearLayout rootView, RecyclerView appList, FrameLayout upiOptionsLayout, LayoutUpiCollectOptionBinding upiCollectLayout) {
      this.rootView = rootView;
      this.appList = appList;
      this.upiOptionsLayout = upiOptionsLayout;
      this.upiCollectLayout = upiCollectLayout;
   }

   public static FragmentUpiIntentBinding bind(View view) {
      // Lookups run app_list, upi_options_layout, upi_collect_layout; the first absent one stops
      // binding.
      View appListView = view.findViewById(R.id.app_list);
      if (appListView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.app_list)));
      }
      // A view of another type under app_list throws ClassCastException here.
      RecyclerView appList = (RecyclerView) appListView;
      View upiOptionsLayoutView = view.findViewById(R.id.upi_options_layout);
      if (upiOptionsLayoutView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.upi_options_layout)));
      }
      FrameLayout upiOptionsLayout = (FrameLayout) upiOptionsLayoutView;
      View upiCollectLayoutView = view.findViewById(R.id.upi_collect_layout);
      if (upiCollectLayoutView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.upi_collect_layout)));
      }
      // The entry's root must be a LinearLayout holding input_vpa and health_layout, or the nested
      // bind throws.
      LayoutUpiCollectOptionBinding upiCollectLayout = LayoutUpiCollectOptionBinding.bind(upiCollectLayoutView);
      return new FragmentUpiIntentBinding((LinearLayout) view, appList, upiOptionsLayout, upiCollectLayout);
   }

   public static FragmentUpiIntentBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentUpiIntentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with the parent for layout params but left unattached; the flag below decides
      // attaching.
      View root = inflater.inflate(R.layout.fragment_upi_intent, parent, false);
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
