/*
 * Holds a list item's views, a LinearLayout root with an icon and a title text, as public final
 * fields; getRoot and getRootLayout both return the same LinearLayout, which is the root that
 * ViewBinding requires.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemLayoutBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final ImageView icon;
    public final TextView titleText;

    public ItemLayoutBinding(LinearLayout rootLayout, ImageView icon, TextView titleText) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.titleText = titleText;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
