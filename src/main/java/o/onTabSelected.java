package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** The name the admin template message's binding gives the image binding adapter (o.ImageBindingAdapters). */
public final class onTabSelected {
    private onTabSelected() {
    }

    public static void values(ImageView view, String url, Drawable placeholder, Drawable error, boolean isSelected, String name, String category, String value) {
        ImageBindingAdapters.loadImage(view, url, placeholder, error, isSelected, name, category, value);
    }
}
