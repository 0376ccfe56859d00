/*
 * Binds the UPI ID input block: a LinearLayout root, the Material text field's layout and its edit
 * text, and the health banner below them through HealthBannerBinding. It has no inflate method, so
 * it binds a view that is already inflated, such as the include that FragmentUpiCollectBinding
 * finds.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.dreampay.R;

/** View binding of the UPI ID input (layout_upi_collect_content) with its health banner. */
public final class LayoutUpiCollectContentBinding implements ViewBinding {
   public final TextInputLayout upiIdLayout;
   public final TextInputEditText upiIdInput;
   public final HealthBannerBinding healthBanner;
   private final LinearLayout rootView;

   private LayoutUpiCollectContentBinding(LinearLayout rootView, TextInputLayout upiIdLayout, TextInputEditText upiIdInput, HealthBannerBinding healthBanner) {
      this.rootView = rootView;
      this.upiIdLayout = upiIdLayout;
      this.upiIdInput = upiIdInput;
      this.healthBanner = healthBanner;
   }

   public static LayoutUpiCollectContentBinding bind(View view) {
      // Order is upi_id_layout, upi_id_input, health_banner; the first absent id stops binding
      // with a NullPointerException naming it.
      View upiIdLayoutView = view.findViewById(R.id.upi_id_layout);
      if (upiIdLayoutView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.upi_id_layout)));
      }
      TextInputLayout upiIdLayout = (TextInputLayout) upiIdLayoutView;
      View upiIdInputView = view.findViewById(R.id.upi_id_input);
      if (upiIdInputView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.upi_id_input)));
      }
      // The edit text is found by its own id from this root, not through the text field's layout.
      TextInputEditText upiIdInput = (TextInputEditText) upiIdInputView;
      View healthBannerView = view.findViewById(R.id.health_banner);
      if (healthBannerView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.health_banner)));
      }
      // The banner view goes to the nested bind, which needs it to be a LinearLayout with
      // health_text and health_icon inside.
      HealthBannerBinding healthBanner = HealthBannerBinding.bind(healthBannerView);
      return new LayoutUpiCollectContentBinding((LinearLayout) view, upiIdLayout, upiIdInput, healthBanner);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
