/*
 * Binds one suggested-profile row: the picture, the name with a celebrity tick, the title and the
 * subtitle, plus a tap on the row and an action on the time text. Only setViewModel (bit 1) and
 * invalidateAll (bit 2) create work, because no observable is registered and onFieldChange returns
 * false. The row therefore refreshes only when a new model is set. Both click paths read the model
 * at click time and forward it to its handler, and they do nothing when either is null.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.ui.CircularImageView;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

public class ChatListSuggestedPeopleItemBinding extends ImageTextRowBinding implements FunctionCallback.Listener, ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    private final NoArgCallback mCallback2;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    @Override
    public final CallbackResult invokeCallback() {
        // Runs for the callback created with id 2, which is attached to the time text. It returns
        // null whether or not a handler was found.
        SuggestedProfileItemVM suggestedProfileItemVM = this.mViewModel;
        if (suggestedProfileItemVM != null) {
            SuggestedProfileHandler handler = suggestedProfileItemVM.getHandler();
            if (handler != null) {
                handler.onActionClicked(suggestedProfileItemVM);
            }
        }
        return null;
    }

    @Override
    public final void onClickCallback(int i, View view) {
        // Runs for the row click created with id 1. Because the model is read when the click
        // happens, it reports the model bound at that moment.
        SuggestedProfileItemVM suggestedProfileItemVM = this.mViewModel;
        if (suggestedProfileItemVM != null) {
            SuggestedProfileHandler handler = suggestedProfileItemVM.getHandler();
            if (handler != null) {
                handler.onProfileClicked(suggestedProfileItemVM);
            }
        }
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        // Views that carry an id but no binding expression are listed here, so mapBindings places
        // them at indices 6 and 7, after the six bound views at 0 to 5.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.instabug.all.R.id.divider, 6);
        sparseIntArray.put(R.id.name_holder, 7);
    }

    public ChatListSuggestedPeopleItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ChatListSuggestedPeopleItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The parent takes the image at index 1 and the text views at indices 4, 3, 2 and 5 in
        // that order. Its constructor decides which field each one fills, so this order must match
        // it.
        super(dataBindingComponent, view, 0, (CircularImageView) objArr[1], (D11TextView) objArr[4], (D11TextView) objArr[3], (D11TextView) objArr[2], (D11TextView) objArr[5]);
        this.mDirtyFlags = -1L;
        this.profileImage.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(view);
        // Both callbacks exist before invalidateAll queues the first pass, which attaches them
        // under bit 2.
        this.mCallback2 = new FunctionCallback(this, 2);
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (53 != i) {
            return false;
        }
        setViewModel((SuggestedProfileItemVM) obj);
        return true;
    }

    public void setViewModel(SuggestedProfileItemVM suggestedProfileItemVM) {
        this.mViewModel = suggestedProfileItemVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SuggestedProfileItemVM suggestedProfileItemVM = this.mViewModel;
        UserType userType = null;
        int i = 0;
        // Mask 3 means the model was replaced or a full pass was requested. Either way every text
        // and the image are recomputed together.
        long j2 = j & 3;
        String userTag;
        String name;
        String title;
        String subtitle;
        String profilePicUrl;
        boolean z;
        if (j2 != 0) {
            if (suggestedProfileItemVM != null) {
                profilePicUrl = suggestedProfileItemVM.getProfilePicUrl();
                title = suggestedProfileItemVM.getTitle();
                userTag = suggestedProfileItemVM.getUserTag();
                userType = suggestedProfileItemVM.getUserType();
                name = suggestedProfileItemVM.getName();
                subtitle = suggestedProfileItemVM.getSubtitle();
            } else {
                subtitle = null;
                profilePicUrl = null;
                title = null;
                userTag = null;
                name = null;
            }
            // A null model leaves userType null, which is not PAGE. z is then true, and the title
            // shows with null text.
            z = userType != UserType.PAGE;
            if (j2 != 0) {
                if (z) {
                    // Bits 32 and 16 are branch markers ORed into the local j only, and they never
                    // reach mDirtyFlags.
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
        } else {
            userTag = null;
            name = null;
            title = null;
            subtitle = null;
            profilePicUrl = null;
            z = false;
        }
        // The title is shown only for users that are neither pages nor celebrities
        boolean z2 = (j & 32) != 0 && userType != UserType.CELEBRITY;
        // Worked cases: a CELEBRITY user gives z true and bit 32 but z2 false, so i becomes 8
        // (GONE) and the title is hidden. A PAGE user gives z false and bit 16, so z2 is false
        // with the same result.
        long j3 = j & 3;
        if (j3 != 0) {
            if (!z) {
                z2 = false;
            }
            if (j3 != 0) {
                if (z2) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            if (!z2) {
                i = 8;
            }
        }
        if ((3 & j) != 0) {
            // The default profile drawable is passed twice, and the remaining adapter arguments
            // are fixed values.
            ImageBindingAdapters.loadImage(this.profileImage, profilePicUrl, AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(i);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.nameText, name);
            // getDimension returns pixels. The value is read from resources on each pass and boxed
            // for the adapter.
            common.BindingAdaptersKt.setOfficialTickForCelebrity(this.nameText, userType, userTag, Float.valueOf(this.nameText.getResources().getDimension(R.dimen.chat_user_tag_size)));
        }
        // The listeners depend on no model value, so they are attached only on a full pass (bit
        // 2).
        if ((j & 2) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
            common.BindingAdaptersKt.setOnClick(this.timeText, this.mCallback2);
        }
    }
}
