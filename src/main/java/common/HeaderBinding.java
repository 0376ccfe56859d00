/*
 * Base binding that holds a header layout's image, container and title views plus a bindable
 * view-model field; subclasses supply the actual binding logic.
 */
package common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garmeza.design.textview.D11TextView;

public abstract class HeaderBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected HeaderViewModel viewModel;
    public final ImageView imageView;
    public final LinearLayout container;
    public final D11TextView titleText;

    protected HeaderBinding(Object core, View root_, int localFieldCount
        , ImageView imageView
        , LinearLayout container
        , D11TextView titleText
    ) {
        // localFieldCount tells the base class how many observable slots the subclass uses.
        super(core, root_, localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.titleText = titleText;
    }
}
