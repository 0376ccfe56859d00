package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** The names the admin template message's and the contest card row's bindings give the image binding adapter (o.ImageBindingAdapters). */
public final class onTabSelected {
    private onTabSelected() {
    }

    public static void values(ImageView view, String url, Drawable placeholder, Drawable error, boolean isSelected, String name, String category, String value) {
        ImageBindingAdapters.loadImage(view, url, placeholder, error, isSelected, name, category, value);
    }

    /** The contest card row's name for it (the sender's picture). */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error, boolean isSelected, String name, String category, String value) {
        ImageBindingAdapters.loadImage(view, url, placeholder, error, isSelected, name, category, value);
    }
}
