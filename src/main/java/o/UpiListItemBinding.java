/*
 * Wraps the views of one UPI app row so callers reach them as typed fields instead of by id
 * lookup. The static bind finds each required child of the row in a set order, then hands the
 * found health view to the nested Health binding, which finds the icon and message inside it. If
 * any lookup fails, binding stops and no partial object is returned.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.dream11Pro.R;

/**
 * View binding of a UPI app's row (upi_list_item): its icon, name, health block (layout_upi_health)
 * and the overlay shown over an app that is down.
 */
public final class UpiListItemBinding implements ViewBinding {
   public final ImageView appIcon;
   public final TextView appName;
   public final View downOverlay;
   public final Health healthStatus;
   private final FrameLayout rootView;

   private UpiListItemBinding(FrameLayout rootView, ImageView appIcon, TextView appName, View downOverlay, Health healthStatus) {
      this.rootView = rootView;
      this.appIcon = appIcon;
      this.appName = appName;
      this.downOverlay = downOverlay;
      this.healthStatus = healthStatus;
   }

   /**
    * Each lookup reassigns id before searching, so when one returns null, id still holds that
    * view's id and the exception names exactly the first missing view. The root is cast to
    * FrameLayout, so a row of another type throws ClassCastException.
    */
   public static UpiListItemBinding bind(View view) {
      int id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(view, id);
      if(appIcon != null) {
         id = R.id.app_name;
         TextView appName = ViewBindings.findChildViewById(view, id);
         if(appName != null) {
            id = R.id.down_overlay;
            View downOverlay = ViewBindings.findChildViewById(view, id);
            if(downOverlay != null) {
               id = R.id.health_status;
               // The health block is found as a plain View; Health.bind then searches inside it,
               // not the whole row, for its icon and text.
               View health = ViewBindings.findChildViewById(view, id);
               if(health != null) {
                  return new UpiListItemBinding((FrameLayout)view, appIcon, appName, downOverlay, Health.bind(health));
               }
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }

   /** The row's health block: its container, icon and message. */
   public static final class Health {
      public final View container;
      public final ImageView healthIcon;
      public final TextView healthMessage;

      private Health(View container, ImageView healthIcon, TextView healthMessage) {
         this.container = container;
         this.healthIcon = healthIcon;
         this.healthMessage = healthMessage;
      }

      /**
       * The passed view itself becomes the container, so only the icon and text need looking up.
       */
      static Health bind(View view) {
         int id = R.id.health_icon;
         ImageView healthIcon = ViewBindings.findChildViewById(view, id);
         if(healthIcon != null) {
            id = R.id.health_text;
            TextView healthMessage = ViewBindings.findChildViewById(view, id);
            if(healthMessage != null) {
               return new Health(view, healthIcon, healthMessage);
            }
         }
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
   }
}
