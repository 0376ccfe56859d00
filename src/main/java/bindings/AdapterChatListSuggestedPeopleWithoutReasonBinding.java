/*
 * Maps the inflated row's tagged views, wires two click listeners and fills the picture, name tag
 * and texts from a SuggestedProfileItemVM. setVariable stores the row and requests a rebind.
 * executeBindings then takes and clears the dirty flags under the lock, and writes the views only
 * when a bit is set and a row is present. Nothing is observed, so a change inside the row shows
 * only after the row is set again or invalidateAll runs.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.ui.CircularImageView;
import com.app.dream11Pro.R;

import o.ImageBindingAdapters;
import o.SuggestedProfileHandler;
import o.SuggestedProfileItemVM;

/**
 * Binds adapter_chat_list_suggested_people_without_reason, a suggested profile while the reasons
 * are off (o.ContactSyncViewModel's rows): the picture, the name with its tag, the bio and the
 * action. The row (variable 53) is set once; a tap on the row opens the profile, one on the action
 * goes to the handler's onActionClicked. Dirty bits: 1 the row, 2 a full rebind.
 */
public class AdapterChatListSuggestedPeopleWithoutReasonBinding extends ViewDataBinding {
    public final CircularImageView profileImage;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView actionText;
    protected SuggestedProfileItemVM mViewModel;
    private long mDirtyFlags;

    public AdapterChatListSuggestedPeopleWithoutReasonBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects five tagged slots. The private constructor picks slots 1 to 4 by
        // index, so the layout's tag order must match these casts.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private AdapterChatListSuggestedPeopleWithoutReasonBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.profileImage = (CircularImageView) objArr[1];
        this.nameText = (TextView) objArr[2];
        this.subtitleText = (TextView) objArr[3];
        this.actionText = (TextView) objArr[4];
        // Clears the binding tag of every mapped view before setRootTag marks the root. Each
        // element is cast and dereferenced, so every slot must hold a view.
        for (Object bound : objArr) {
            ((View) bound).setTag(null);
        }
        // Both listeners read mViewModel at tap time rather than when it is set, so they follow
        // the latest row. With no row or no handler, a tap does nothing.
        view.setOnClickListener(v -> {
            SuggestedProfileHandler handler = this.mViewModel == null ? null : this.mViewModel.getHandler();
            if (handler != null) {
                handler.onProfileClicked(this.mViewModel);
            }
        });
        this.actionText.setOnClickListener(v -> {
            SuggestedProfileHandler handler = this.mViewModel == null ? null : this.mViewModel.getHandler();
            if (handler != null) {
                handler.onActionClicked(this.mViewModel);
            }
        });
        setRootTag(view);
        // mDirtyFlags starts at 0, so this sets bit 2 and the first pass binds whatever row is in
        // place by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full rebind already covers the row bit.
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
    public boolean setVariable(int variableId, Object variable) {
        // Only variable 53 is taken. Returning false tells the caller this layout has no such
        // variable.
        if (53 != variableId) {
            return false;
        }
        this.mViewModel = (SuggestedProfileItemVM) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a row set during binding marks a
        // bit again and schedules another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SuggestedProfileItemVM row = this.mViewModel;
        // Example: after setVariable the flags are 1, and 1 & 3 is nonzero, so the views are
        // written. With no row nothing is cleared, and the views keep their last values.
        if ((dirtyFlags & 3L) == 0 || row == null) {
            return;
        }
        // Both drawable arguments of loadImage get the same default profile image.
        ImageBindingAdapters.loadImage(this.profileImage, row.getProfilePicUrl(), AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), false, null, null, null);
        TextViewBindingAdapter.setText(this.nameText, row.getName());
        // The tag size is read in pixels from the chat_user_tag_size dimension of the name view's
        // resources, then boxed for the Kotlin helper.
        common.BindingAdaptersKt.setOfficialTickForCelebrity(this.nameText, row.getUserType(), row.getUserTag(), Float.valueOf(this.nameText.getResources().getDimension(R.dimen.chat_user_tag_size)));
        TextViewBindingAdapter.setText(this.subtitleText, row.getSubtitle());
    }
}
