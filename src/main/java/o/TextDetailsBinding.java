/*
 * Abstract data-binding base for a layout of five text views: title, subtitle, action, duration
 * and footer. The constructor stores the views passed in by a generated subclass. The bindable
 * viewModel field holds a TextViewModel for subclasses to set.
 */
package o;

import android.view.View;

import com.garmeza.design.textview.D11TextView;

public abstract class TextDetailsBinding extends androidx.databinding.ViewDataBinding {
    public final D11TextView actionView;
    public final D11TextView durationView;
    public final D11TextView footerView;
    public final D11TextView subtitleView;
    public final D11TextView titleView;
    @androidx.databinding.Bindable
    protected TextViewModel viewModel;

    protected TextDetailsBinding(Object obj, View view, int i, D11TextView d11TextView, D11TextView d11TextView2, D11TextView d11TextView3, D11TextView d11TextView4, D11TextView d11TextView5) {
        super(obj, view, i);
        this.titleView = d11TextView;
        this.subtitleView = d11TextView2;
        this.actionView = d11TextView3;
        this.durationView = d11TextView4;
        this.footerView = d11TextView5;
    }
}
