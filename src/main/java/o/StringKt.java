package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.dream11Pro.R;

/** View binding of a benefit's row (view_benefits): its icon and heading. */
public final class StringKt implements ViewBinding {
   public final ImageView icon;
   public final TextView heading;
   private final LinearLayout rootView;

   private StringKt(LinearLayout rootView, ImageView icon, TextView heading) {
      this.rootView = rootView;
      this.icon = icon;
      this.heading = heading;
   }

   public static StringKt bind(View view) {
      int id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(view, id);
      if(icon != null) {
         id = R.id.heading;
         TextView heading = ViewBindings.findChildViewById(view, id);
         if(heading != null) {
            return new StringKt((LinearLayout)view, icon, heading);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
