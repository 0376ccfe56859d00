/*
 * Abstract data binding base for a profile layout. It exposes four view references and a bindable
 * profileData variable. A generated subclass passes the inflated views into the constructor and
 * fills in the binding logic.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class ProfileBinding extends ViewDataBinding
{
    public final CircularImageView avatarImage;
    public final D11TextView nameText;
    public final ImageView profileImage;
    public final D11TextView titleText;
    @Bindable
    protected ProfileData profileData;
    
    protected ProfileBinding(final Object o, final View view, final int n, final ImageView profileImage, final CircularImageView avatarImage, final D11TextView nameText, final D11TextView titleText) {
        // n is the number of observable fields this binding tracks, as the ViewDataBinding
        // constructor expects.
        super(o, view, n);
        this.profileImage = profileImage;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.titleText = titleText;
    }
}
