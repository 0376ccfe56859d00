package o;

import android.view.View;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * Data binding for a row with a circular image and four text views. The constructor maps its text
 * views in order to primary, secondary, tertiary and quaternary.
 */
public abstract class ImageTextRowBinding extends androidx.databinding.ViewDataBinding {
    public final CircularImageView imageView;
    @androidx.databinding.Bindable
    protected ImageTextRow mItem;
    public final D11TextView secondaryText;
    public final D11TextView quaternaryText;
    public final D11TextView primaryText;
    public final D11TextView tertiaryText;

    protected ImageTextRowBinding(Object obj, View view, int i, CircularImageView circularImageView, D11TextView d11TextView, D11TextView d11TextView2, D11TextView d11TextView3, D11TextView d11TextView4) {
        super(obj, view, i);
        this.imageView = circularImageView;
        this.primaryText = d11TextView;
        this.secondaryText = d11TextView2;
        this.tertiaryText = d11TextView3;
        this.quaternaryText = d11TextView4;
    }
}
