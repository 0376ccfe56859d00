/*
 * Binds the 'pay with a UPI ID' entry of the apps list from a view that is already inflated: a
 * LinearLayout root, one TextView and the nested health banner bound through
 * LayoutUpiHealthBinding.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lib.dreampay.R;

/** View binding of the 'pay with a UPI ID' entry (layout_upi_collect_option) with its health banner. */
public final class LayoutUpiCollectOptionBinding implements ViewBinding {
   public final TextView upiOptions;
   public final LayoutUpiHealthBinding healthLayout;
   private final LinearLayout rootView;

   private LayoutUpiCollectOptionBinding(LinearLayout rootView, TextView upiOptions, LayoutUpiHealthBinding healthLayout) {
      this.rootView = rootView;
      this.upiOptions = upiOptions;
      this.healthLayout = healthLayout;
   }

   public static LayoutUpiCollectOptionBinding bind(View view) {
      // The field upiOptions is bound to the id input_vpa, so the field name and the layout id
      // differ.
      View upiOptionsView = view.findViewById(R.id.input_vpa);
      if (upiOptionsView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.input_vpa)));
      }
      TextView upiOptions = (TextView) upiOptionsView;
      View healthLayoutView = view.findViewById(R.id.health_layout);
      if (healthLayoutView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.health_layout)));
      }
      // The health view must be a LinearLayout holding health_text and health_icon, or the nested
      // bind throws.
      LayoutUpiHealthBinding healthLayout = LayoutUpiHealthBinding.bind(healthLayoutView);
      // The root is cast only after both children bind.
      return new LayoutUpiCollectOptionBinding((LinearLayout) view, upiOptions, healthLayout);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
