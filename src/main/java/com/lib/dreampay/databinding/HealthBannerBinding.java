/*
 * Binds a health banner from a view that is already inflated, since the class declares no inflate
 * method: the root LinearLayout, its health text and its health icon.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lib.dreampay.R;

/** View binding of an instrument's health banner (layout_upi_health), for the UPI ID screen. */
public final class HealthBannerBinding implements ViewBinding {
   public final LinearLayout container;
   public final TextView healthText;
   public final ImageView healthIcon;
   private final LinearLayout rootView;

   private HealthBannerBinding(LinearLayout rootView, LinearLayout container, TextView healthText, ImageView healthIcon) {
      this.rootView = rootView;
      this.container = container;
      this.healthText = healthText;
      this.healthIcon = healthIcon;
   }

   public static HealthBannerBinding bind(View view) {
      // The cast runs before any lookup, so a wrong root type throws ClassCastException first;
      // container is the root itself, the same LinearLayout getRoot returns.
      LinearLayout container = (LinearLayout) view;
      // The text is looked up before the icon, so a banner lacking both reports health_text.
      View healthTextView = view.findViewById(R.id.health_text);
      if (healthTextView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.health_text)));
      }
      TextView healthText = (TextView) healthTextView;
      // Each cast fails with ClassCastException if the id sits on a view of another type.
      View healthIconView = view.findViewById(R.id.health_icon);
      if (healthIconView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.health_icon)));
      }
      ImageView healthIcon = (ImageView) healthIconView;
      // The view found under health_banner in LayoutUpiCollectContentBinding arrives here, so it
      // must be a LinearLayout.
      return new HealthBannerBinding((LinearLayout) view, container, healthText, healthIcon);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
