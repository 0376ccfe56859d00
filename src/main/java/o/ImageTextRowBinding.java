package o;

import android.view.View;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * Data binding for a row with a circular image and four text views. The constructor maps its text
 * views in order to title, subtitle, name and time.
 */
public abstract class ImageTextRowBinding extends androidx.databinding.ViewDataBinding {
    public final CircularImageView profileImage;
    @androidx.databinding.Bindable
    protected SuggestedProfileItemVM mViewModel;
    public final D11TextView subtitleText;
    public final D11TextView timeText;
    public final D11TextView titleText;
    public final D11TextView nameText;

    protected ImageTextRowBinding(Object obj, View view, int i, CircularImageView circularImageView, D11TextView d11TextView, D11TextView d11TextView2, D11TextView d11TextView3, D11TextView d11TextView4) {
        super(obj, view, i);
        this.profileImage = circularImageView;
        this.titleText = d11TextView;
        this.subtitleText = d11TextView2;
        this.nameText = d11TextView3;
        this.timeText = d11TextView4;
    }
}
