/*
 * Binds a ProfileData object onto a profile recommendation card: the avatar image, three texts,
 * the official-tick badge, tracker attributes, the follow menu and a card click handler.
 * setProfileData, or a change in the data's observable avatar field, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * refreshes only the views tied to them. Clicks on the card come back through onClick, which hands
 * the current ProfileData to its handler.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.dream11.core.performance.D11ConstraintLayoutTracker;
import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.social.profilerecommendation.FollowUnFollowComponent;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

import common.BindingAdaptersKt;
import o.AnchorView;
import o.BindingClickListener;
import o.ImageBindingAdapters;
import o.ProfileData;
import o.ProfileMenu;

public class ProfileRecommendationCardBindingImpl extends ProfileRecommendationCardBinding implements BindingClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 marks a change in the observed avatar field, bit 2 a new profileData, and bit 4 a full
     * rebind; bits 8 to 64 live only inside executeBindings. The all-ones start value is replaced
     * by 4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    @NonNull
    private final D11ConstraintLayoutTracker trackerLayout;

    @NonNull
    private final FollowUnFollowComponent followComponent;

    @NonNull
    private final View.OnClickListener followcomponentandroidClick;

    public ProfileRecommendationCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProfileRecommendationCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Views at indices 2 to 6 go to the base class; indices 0, 1 and 7 are kept in this
        // class's own fields.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (CircularImageView) bindings[2]
                , (D11TextView) bindings[5]
                , (D11TextView) bindings[6]
                , (D11TextView) bindings[3]
        );
        this.badgeView.setTag(null);
        this.avatarView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.trackerLayout = (D11ConstraintLayoutTracker) bindings[1];
        this.trackerLayout.setTag(null);
        this.followComponent = (FollowUnFollowComponent) bindings[7];
        this.followComponent.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);

        // listeners
        followcomponentandroidClick = new BindingClickListener(this, 1);
        // Sets only bit 4 and requests a rebind, so the first pass fills every view and also
        // attaches the card click listener, which no later pass does.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone already makes executeBindings refresh every
            // view.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the id that setProfileData also passes to notifyPropertyChanged is accepted; any
        // other id returns false.
        if (53 == variableId) {
            setProfileData((ProfileData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProfileData(@Nullable ProfileData ProfileData) {
        // The field is written before the dirty bit, so the rebind that follows reads the new
        // object; passing null blanks every bound text on the next pass.
        this.profileData = ProfileData;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onValueChange(fieldId);
        }
        return false;
    }
    private boolean onValueChange(int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 1, and bit 1 alone makes the next pass reload just the
            // avatar image, without rereading the rest of the data.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives during the
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileData data = this.profileData;
        boolean isSelected = false;
        java.lang.String avatarImageUrl = null;
        java.lang.String name = null;
        java.lang.String category = null;
        java.lang.String value = null;
        androidx.databinding.ObservableField<java.lang.String> observableText = null;
        ProfileMenu menu = null;
        java.lang.String description = null;
        java.lang.String subtitle = null;
        java.lang.String label = null;
        java.lang.String badgeLabel = null;
        UserType userType = null;
        java.lang.String caption = null;
        java.lang.String title = null;
        boolean isNotPage = false;
        boolean isLabelVisible = false;
        int labelVisibility = 0;

        // Mask 7 covers every cause of a rebind; mask 6 below covers a new profileData or a full
        // rebind, but not an avatar field change alone.
        if ((dirtyFlags & 7) != 0) {
            if (data != null) {
                isSelected = data.isSelected();
                category = data.getInitSettings();
                value = data.getLoadInstanceId();
                name = data.valueOf();
                observableText = data.getProfilePicField();
            }
            // Ties slot 0 to the current data's avatar field, so that its later changes arrive
            // through onFieldChange.
            updateRegistration(0, observableText);

            if (observableText != null) {
                avatarImageUrl = observableText.get();
            }

            if ((dirtyFlags & 6) != 0) {
                if (data != null) {
                    menu = data.InstrumentAction();
                    description = data.getName();
                    subtitle = data.getSubtitle();
                    label = data.values();
                    badgeLabel = data.getUserTag();
                    userType = data.getUserType();
                    caption = data.getTitle();
                    title = data.getName();
                }

                // A null userType counts as not a page. Bits 64 and 32 record which branch was
                // taken, for the checks below.
                isNotPage = userType != UserType.PAGE;
                if (isNotPage) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
        }

        // the label is shown only for users that are neither a page nor a celebrity
        if ((dirtyFlags & 64L) != 0) {
            isLabelVisible = userType != UserType.CELEBRITY;
        }

        // Example: CELEBRITY gives isNotPage true and bit 64, then isLabelVisible false and
        // INVISIBLE; PAGE sets bit 32, skips the check above and also ends INVISIBLE; a null
        // userType passes both checks and shows the label.
        if ((dirtyFlags & 6) != 0) {
            if (!isNotPage) {
                isLabelVisible = false;
            }
            if (isLabelVisible) {
                dirtyFlags |= 16L;
            } else {
                dirtyFlags |= 8L;
            }

            // INVISIBLE rather than GONE keeps the subtitle's space in the layout while it is
            // hidden.
            labelVisibility = isLabelVisible ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 6) != 0) {
            BindingAdaptersKt.setOfficialTick(this.badgeView, userType, badgeLabel);
            D11ConstraintLayoutTracker.bindEventName(this.trackerLayout, name);
            D11ConstraintLayoutTracker.bindSource(this.trackerLayout, category);
            D11ConstraintLayoutTracker.bindEnableTracker(this.trackerLayout, isSelected);
            BindingAdaptersKt.setPerformanceDescription(this.trackerLayout, subtitle);
            D11ConstraintLayoutTracker.bindLoadInstanceId(this.trackerLayout, value);
            FollowBindingAdapters.setMenu(this.followComponent, menu);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            this.subtitleView.setVisibility(labelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, label);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, caption);

            // setContentDescription exists from API level 4, so the call is guarded by the build
            // SDK level.
            if (getBuildSdkInt() >= 4) {
                this.avatarView.setContentDescription(description);
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // Runs for any dirty bit, so a change in the avatar field alone reloads the image. The
            // same default drawable is passed twice.
            ImageBindingAdapters.loadImage(this.avatarView, avatarImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), com.app.dream11Pro.R.drawable.leaderboard_default_image), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), com.app.dream11Pro.R.drawable.leaderboard_default_image), isSelected, name, category, value);
        }
        if ((dirtyFlags & 4) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.cardView.setOnClickListener(this.followcomponentandroidClick);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Reads profileData at click time, so the handler receives whatever object is bound at
        // that moment. With no data or no handler the click does nothing, and sourceId is not
        // consulted.
        ProfileData data = this.profileData;
        if (data != null) {
            // Check if mHandler is not null
            AnchorView mHandler = data.getMHandler();
            if (mHandler != null) {
                mHandler.onProfileClicked(data);
            }
        }

    }
}
