/*
 * Gives typed access to the card-health banner's views. The inflate overloads inflate the layout
 * without attaching it, add it to the parent only when asked, and then pass the root to bind,
 * which casts it and looks up the message and icon by id, so a layout missing either view fails at
 * once instead of later.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lib.dreampay.R;

/** View binding of the card's health banner (layout_card_health, included in fragment_add_card); its root is the banner. */
public final class ViewCardHealthBinding implements ViewBinding {
   public final LinearLayout healthContainer;
   public final TextView healthMessage;
   public final ImageView healthIcon;
   private final LinearLayout rootView;

   private ViewCardHealthBinding(LinearLayout rootView, LinearLayout healthContainer, TextView healthMessage, ImageView healthIcon) {
      this.rootView = rootView;
      this.healthContainer = healthContainer;
      this.healthMessage = healthMessage;
      this.healthIcon = healthIcon;
   }

   public static ViewCardHealthBinding bind(View view) {
      // The banner's root is itself the container, so healthContainer and getRoot return the same
      // view.
      LinearLayout healthContainer = (LinearLayout) view;
      TextView healthMessage = (TextView) required(view, R.id.health_message);
      ImageView healthIcon = (ImageView) required(view, R.id.health_icon);
      return new ViewCardHealthBinding((LinearLayout) view, healthContainer, healthMessage, healthIcon);
   }

   private static View required(View view, int id) {
      View found = view.findViewById(id);
      if (found == null) {
         // The message carries the missing id's full resource name, which shows which view the
         // layout lacks.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return found;
   }

   public static ViewCardHealthBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ViewCardHealthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false returns the banner itself rather than the parent, which bind
      // needs, so attaching is done by hand; parent must be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.layout_card_health, parent, false);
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
