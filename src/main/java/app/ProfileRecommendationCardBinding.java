/*
 * Keeps the card's inflated views as public final fields, so callers reach them without lookups,
 * and holds the bound profile for a concrete subclass. That subclass's setProfileData is what puts
 * a profile's values into these views.
 */
package app;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

import o.ProfileData;

/**
 * Binding base of the recommended-profile card (adapter_recommended_profile): the user's badge,
 * picture, name, the line under it and the caption; app.ProfileRecommendationCardBindingImpl binds it.
 */
public abstract class ProfileRecommendationCardBinding extends ViewDataBinding {
    public final ImageView badgeView;
    public final CircularImageView avatarView;
    public final D11TextView titleView;
    public final D11TextView subtitleView;
    public final D11TextView captionView;

    @Bindable
    protected ProfileData profileData;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. The five views are stored as given, with
     * no null check.
     */
    protected ProfileRecommendationCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView badgeView, CircularImageView avatarView, D11TextView titleView, D11TextView subtitleView, D11TextView captionView) {
        super(bindingComponent, root, localFieldCount);
        this.badgeView = badgeView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
    }

    public abstract void setProfileData(ProfileData profileData);
}
