/*
 * Abstract data-binding base that exposes a card's views: an icon, an image, and title, subtitle,
 * description, action and footer texts. A generated subclass looks up the views and hands them to
 * the constructor, which only assigns them to final fields.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import com.garmeza.design.textview.D11TextView;

public abstract class IconTextCardBinding extends androidx.databinding.ViewDataBinding {
    public final D11TextView actionText;
    public final D11TextView descriptionView;
    public final ImageView iconView;
    public final D11TextView footerView;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final D11TextView subtitleView;
    public final D11TextView titleView;

    /**
     * Arguments come as icon, title, image, subtitle, description, action text and footer. This
     * differs from the field declaration order, so subclasses must follow the parameter list.
     */
    protected IconTextCardBinding(Object obj, View view, int i, ImageView imageView, D11TextView d11TextView, androidx.appcompat.widget.AppCompatImageView appCompatImageView, D11TextView d11TextView2, D11TextView d11TextView3, D11TextView d11TextView4, D11TextView d11TextView5) {
        super(obj, view, i);
        this.iconView = imageView;
        this.titleView = d11TextView;
        this.imageView = appCompatImageView;
        this.subtitleView = d11TextView2;
        this.descriptionView = d11TextView3;
        this.actionText = d11TextView4;
        this.footerView = d11TextView5;
    }
}
