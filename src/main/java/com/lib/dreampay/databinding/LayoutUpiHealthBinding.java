/*
 * Binds an already inflated health banner for the apps list: the root LinearLayout, its message
 * TextView and its icon ImageView, looked up by the same ids HealthBannerBinding uses.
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

/** View binding of an instrument's health banner (layout_upi_health), for the UPI apps' list. */
public final class LayoutUpiHealthBinding implements ViewBinding {
   public final LinearLayout healthContainer;
   public final TextView messageView;
   public final ImageView iconView;
   private final LinearLayout rootView;

   private LayoutUpiHealthBinding(LinearLayout rootView, LinearLayout healthContainer, TextView messageView, ImageView iconView) {
      this.rootView = rootView;
      this.healthContainer = healthContainer;
      this.messageView = messageView;
      this.iconView = iconView;
   }

   public static LayoutUpiHealthBinding bind(View view) {
      // The cast runs before any lookup, so a wrong root type throws ClassCastException first;
      // healthContainer is the root itself, the same LinearLayout getRoot returns.
      LinearLayout healthContainer = (LinearLayout) view;
      // The field names differ from the ids: health_text fills messageView and health_icon fills
      // iconView; the text is checked first.
      View messageViewView = view.findViewById(R.id.health_text);
      if (messageViewView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.health_text)));
      }
      TextView messageView = (TextView) messageViewView;
      View iconViewView = view.findViewById(R.id.health_icon);
      if (iconViewView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.health_icon)));
      }
      ImageView iconView = (ImageView) iconViewView;
      // The constructor is private, so bind is the one way to get a binding, and its fields are
      // never null.
      return new LayoutUpiHealthBinding((LinearLayout) view, healthContainer, messageView, iconView);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
