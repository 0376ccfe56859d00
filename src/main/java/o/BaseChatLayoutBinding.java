/*
 * Abstract data-binding base that holds typed views for one layout: title and footer texts, an
 * icon, a container and an action button. A generated subclass finds the views and passes them to
 * the constructor, which stores them in final public fields.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;

public abstract class BaseChatLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final D11Button actionButton;
    public final LinearLayout containerLayout;
    public final D11TextView footerView;
    public final ImageView iconView;
    public final D11TextView titleView;

    /**
     * Arguments come as title, icon, container, button, footer. This differs from the field order,
     * so callers must follow the parameter list.
     */
    protected BaseChatLayoutBinding(Object obj, View view, int i, D11TextView d11TextView, ImageView imageView, LinearLayout linearLayout, D11Button d11Button, D11TextView d11TextView2) {
        super(obj, view, i);
        this.titleView = d11TextView;
        this.iconView = imageView;
        this.containerLayout = linearLayout;
        this.actionButton = d11Button;
        this.footerView = d11TextView2;
    }
}
