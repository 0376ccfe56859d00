/*
 * Binds a GroupJoinVM to the group join screen: a progress bar or the content, the cover image,
 * name, member count, an error area that replaces the join area, and the join button. The view
 * model itself is observed in slot 0, and its property ids 10, 28, 16 and 27 each mark one view as
 * dirty. Slots 1 and 2 observe its loading field and its initial loader field. executeBindings
 * turns the collected bits into view updates, and the join button calls back through the view
 * model's GroupJoinHandler.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.GroupJoinVM;
import com.app.dream11.ui.CircularImageView;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;
import com.app.dream11Pro.R;

public class GroupJoinBindingImpl extends GroupJoinBinding implements OnClickCallback.Listener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Three layout ids take slots 10 to 12. Slots 11 and 12 become the base class's members list
     * and cancel button.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout contentLayout;
    private final LinearLayout errorLayout;
    private final CustomTextView groupNameText;
    private final LinearLayout joinLayout;
    private final CustomTextView errorText;
    private final CustomTextView memberCountText;
    private final CustomTextView joinButton;
    private final ProgressBar progressBar;
    private final CircularImageView coverImage;
    private final View.OnClickListener joinClickListener;
    // Bit set of bindings that still have to be applied
    private long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.group_join_title, 10);
        sViewsWithIds.put(R.id.members_list, 11);
        sViewsWithIds.put(R.id.cancel_button, 12);
    }

    public GroupJoinBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Thirteen slots: the root frame in 0, the nine bound views in 1 to 9, and the three ids
        // from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private GroupJoinBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 3 observer slots: the view model, its loading field and its initial loader field.
        super(dataBindingComponent, view, 3, (DreamRecyclerView) objArr[11], (CustomTextView) objArr[12]);
        ((FrameLayout) objArr[0]).setTag(null);
        this.progressBar = (ProgressBar) objArr[1];
        this.progressBar.setTag(null);
        this.contentLayout = (LinearLayout) objArr[2];
        this.contentLayout.setTag(null);
        this.coverImage = (CircularImageView) objArr[3];
        this.coverImage.setTag(null);
        this.groupNameText = (CustomTextView) objArr[4];
        this.groupNameText.setTag(null);
        this.errorLayout = (LinearLayout) objArr[5];
        this.errorLayout.setTag(null);
        this.errorText = (CustomTextView) objArr[6];
        this.errorText.setTag(null);
        this.joinLayout = (LinearLayout) objArr[7];
        this.joinLayout.setTag(null);
        this.memberCountText = (CustomTextView) objArr[8];
        this.memberCountText.setTag(null);
        this.joinButton = (CustomTextView) objArr[9];
        this.joinButton.setTag(null);
        setRootTag(view);
        // Created with callback number 1. _internalCallbackOnClick does not check the number
        // because only the join button uses this listener.
        this.joinClickListener = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 1 view model, 2 loading field, 4 initial loader field, 8, 16, 32 and 64 view
            // model properties 10, 28, 16 and 27, and 128 full rebind. 128 is in every mask, so
            // this single bit refreshes everything and attaches the join listener.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z;
        if (25 == i) {
            setViewModel((GroupJoinVM) obj);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public void setViewModel(GroupJoinVM groupJoinVM) {
        // The registration is done first, which drops the listener on the previous view model, so
        // property changes of the new one arrive through slot 0 of onFieldChange.
        updateRegistration(0, groupJoinVM);
        this.viewModel = groupJoinVM;
        synchronized (this) {
            // Bit 1 is in every data mask (145, 135, 161, 137, 193), so a new view model refreshes
            // all views except the click listener.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the view model, slot 1 its loading field and slot 2 its initial loader field.
        // Other slots return false.
        switch (i) {
            case 0:
                return onViewModelPropertyChanged(i2);
            case 1:
                return onLoadingChanged(i2);
            case 2:
                return onHideInitialLoaderChanged(i2);
            default:
                return false;
        }
    }

    private boolean onViewModelPropertyChanged(int i) {
        // Id 0 means the whole view model changed and sets bit 1, which every data view follows.
        // For example, property 28 sets bit 16, which only mask 145 contains, so only the group
        // name is rebound.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 10) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (i == 28) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (i == 16) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (i != 27) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
    }

    private boolean onLoadingChanged(int i) {
        // Bit 2 is tested only by mask 135, so a loading change touches only the progress bar and
        // content visibility.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onHideInitialLoaderChanged(int i) {
        // Bit 4 also falls in mask 135, so the loading field is re-read too, because the loader
        // decision depends on both fields.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Copy and clear under the lock, so bits set during the pass are kept for the next
            // one.
            this.dirtyFlags = 0;
        }
        GroupJoinVM groupJoinVM = this.viewModel;
        // loaderVisible starts true, so while loading is true the progress bar shows and the
        // initial loader field is not consulted.
        boolean loaderVisible = true;
        boolean progressVisible = false;
        String groupName;
        String errorMessage;
        String memberCount;
        String coverImageUrl;
        boolean loading;
        boolean errorEmpty;
        boolean errorVisible;
        if ((255 & j) != 0) {
            // 145 = 128+16+1. The group name is a plain getter and is refreshed only for property
            // 28, a new view model or a full rebind.
            groupName = (j & 145) != 0 && groupJoinVM != null ? groupJoinVM.getGroupName() : null;
            // 135 = 128+4+2+1. After unboxing (null counts as false), bit 512 records loading and
            // bit 256 not loading. Only 256 makes the initial loader field be read below.
            long loadingFlags = j & 135;
            if (loadingFlags != 0) {
                ObservableField<Boolean> loadingField;
                if (groupJoinVM != null) {
                    loadingField = groupJoinVM.isLoading();
                } else {
                    loadingField = null;
                }
                updateRegistration(1, loadingField);
                loading = ViewDataBinding.safeUnbox(loadingField != null ? loadingField.get() : null);
                if (loadingFlags != 0) {
                    if (loading) {
                        j |= 512;
                    } else {
                        j |= 256;
                    }
                }
            } else {
                loading = false;
            }
            // 161 = 128+32+1. The error area is shown when AppUtils.isEmptyText returns false for
            // the message, and the join area gets the opposite value, so exactly one of them is
            // visible after this block runs.
            if ((j & 161) != 0) {
                if (groupJoinVM != null) {
                    errorMessage = groupJoinVM.getErrorMessage();
                } else {
                    errorMessage = null;
                }
                errorEmpty = AppUtils.isEmptyText((CharSequence) errorMessage);
                errorVisible = !errorEmpty;
            } else {
                errorMessage = null;
                errorEmpty = false;
                errorVisible = false;
            }
            // 137 = 128+8+1. The cover image URL follows property 10 and is null without a view
            // model.
            coverImageUrl = (j & 137) != 0 && groupJoinVM != null ? groupJoinVM.getCoverImage() : null;
            // 193 = 128+64+1. Without a view model the count is 0, and it is still formatted
            // through the plural resource.
            if ((j & 193) != 0) {
                int groupMemberCount;
                if (groupJoinVM != null) {
                    groupMemberCount = groupJoinVM.getGroupMemberCount();
                } else {
                    groupMemberCount = 0;
                }
                this.memberCountText.getResources()
                        .getQuantityString(R.plurals.group_join_member_count, groupMemberCount, Integer.valueOf(groupMemberCount));
                memberCount = this.memberCountText.getResources()
                        .getQuantityString(R.plurals.group_join_member_count, groupMemberCount, Integer.valueOf(groupMemberCount));
            } else {
                memberCount = null;
            }
        } else {
            groupName = null;
            errorMessage = null;
            memberCount = null;
            coverImageUrl = null;
            loading = false;
            errorEmpty = false;
            errorVisible = false;
        }
        boolean showInitialLoader;
        // Reached only when loading is false. The field is registered in slot 2 and its value
        // inverted, and null unboxes to false, so a missing field leaves the loader showing.
        if ((j & 256) != 0) {
            ObservableField<Boolean> hideInitialLoader;
            if (groupJoinVM != null) {
                hideInitialLoader = groupJoinVM.getHideInitialLoader();
            } else {
                hideInitialLoader = null;
            }
            updateRegistration(2, hideInitialLoader);
            showInitialLoader = !ViewDataBinding.safeUnbox(hideInitialLoader != null ? hideInitialLoader.get() : null);
        } else {
            showInitialLoader = false;
        }
        long visibilityFlags = 135 & j;
        boolean contentVisible;
        // Worked cases: loading true gives progress on and content off. Loading false with the
        // hide flag true gives progress off and content on. Loading false with the flag false or
        // null gives progress on and content off.
        if (visibilityFlags != 0) {
            if (!loading) {
                loaderVisible = showInitialLoader;
            }
            contentVisible = !loaderVisible;
            progressVisible = loaderVisible;
        } else {
            contentVisible = false;
        }
        if (visibilityFlags != 0) {
            common.BindingAdaptersKt.setVisibility(this.progressBar, Boolean.valueOf(progressVisible));
            common.BindingAdaptersKt.setVisibility(this.contentLayout, Boolean.valueOf(contentVisible));
        }
        // The cover URL may be null, and the default group profile drawable is passed in both
        // drawable argument positions.
        if ((137 & j) != 0) {
            CircularImageView circularImageView = this.coverImage;
            ImageBindingAdapters.loadImage(circularImageView, coverImageUrl,
                    AppCompatResources.getDrawable(circularImageView.getContext(),
                    com.app.dream11Pro.R.drawable.ic_groups_default_profile),
                    AppCompatResources.getDrawable(this.coverImage.getContext(),
                    com.app.dream11Pro.R.drawable.ic_groups_default_profile), false, null, null, null);
        }
        if ((j & 145) != 0) {
            TextViewBindingAdapter.setText(this.groupNameText, groupName);
        }
        if ((161 & j) != 0) {
            common.BindingAdaptersKt.setVisibility(this.errorLayout, Boolean.valueOf(errorVisible));
            TextViewBindingAdapter.setText(this.errorText, errorMessage);
            common.BindingAdaptersKt.setVisibility(this.joinLayout, Boolean.valueOf(errorEmpty));
        }
        if ((193 & j) != 0) {
            TextViewBindingAdapter.setText(this.memberCountText, memberCount);
        }
        // Attached only on a full rebind. The click path reads this.viewModel when the click
        // happens, so a later view model change needs no reattachment.
        if ((j & 128) != 0) {
            this.joinButton.setOnClickListener(this.joinClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Does nothing when the view model or its GroupJoinHandler is null, for example on a tap
        // before setViewModel.
        GroupJoinVM groupJoinVM = this.viewModel;
        boolean z = false;
        if ((groupJoinVM != null ? 1 : 0) != 0) {
            GroupJoinVM.GroupJoinHandler groupJoinHandler;
            if (groupJoinVM != null) {
                groupJoinHandler = groupJoinVM.getGroupJoinHandler();
            } else {
                groupJoinHandler = null;
            }
            if (groupJoinHandler != null) {
                z = true;
            }
            if (z) {
                groupJoinHandler.onJoinRequested();
            }
        }
    }
}
