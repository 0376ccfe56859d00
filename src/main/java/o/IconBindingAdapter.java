package o;

import android.widget.ImageView;

/** The name o/ItemBinding gives the image resource adapter (o.BindingAdapters). */
public final class IconBindingAdapter {
    private IconBindingAdapter() {
    }

    public static void setImageResource(ImageView view, int drawableRes) {
        BindingAdapters.setImageResource(view, drawableRes);
    }
}
