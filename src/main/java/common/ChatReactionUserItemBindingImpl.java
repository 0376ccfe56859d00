/*
 * Binds a reaction-sheet row's view model to its views. The constructor maps seven views from the
 * root and hands slots 1 to 6 to the base. It wires click listeners and then schedules a first
 * full bind. setVariable and setViewModel record work in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those flags under the lock and then pushes the view model's
 * values into the views.
 */
package common;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.reaction.ChatReactionUserItemVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;

import o.BindingAdapters;

/**
 * Binds adapter_chat_reaction_user_item, a row of the reactions sheet's page: the picture and name
 * open the profile, the message button and the tap to remove go to the row's handler. The view
 * model is variable 92, as the page's item binding sets it. Dirty bits: 1 is a new view model, 2 a
 * full rebind.
 */
public class ChatReactionUserItemBindingImpl extends ChatReactionUserItemBinding {
    /**
     * Starting at -1 (all bits set) makes hasPendingBindings true before the constructor's
     * invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public ChatReactionUserItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ChatReactionUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0, (CircularImageView) views[1], (D11Button) views[5], (D11Button) views[6],
                (ImageView) views[4], (D11TextView) views[2], (D11TextView) views[3]);
        // The views have been found, so the tags that marked them are cleared.
        for (Object view : views) {
            ((View) view).setTag(null);
        }
        // The listeners read the viewModel field only when clicked, so they follow later
        // setViewModel calls. A click before any view model is set does nothing.
        View.OnClickListener profile = v -> {
            if (viewModel != null) viewModel.getProfileClick().invoke();
        };
        profileImage.setOnClickListener(profile);
        nameText.setOnClickListener(profile);
        primaryButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.getMessageButtonClickHandler().invoke();
        });
        secondaryButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.getTapToRemoveClick().invoke();
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes executeBindings' mask of 3, so every view is redrawn.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, so the caller knows this binding did not take it.
        if (92 != variableId) {
            return false;
        }
        setViewModel((ChatReactionUserItemVM) variable);
        return true;
    }

    public void setViewModel(ChatReactionUserItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORing keeps a pending full rebind. For example, flags of 2 become 3, and both bits
            // pass the mask.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and resetting the flags under the lock means a setViewModel made during this
            // pass marks a new pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChatReactionUserItemVM vm = viewModel;
        // With no view model the views keep what they showed. The flags are already cleared, so
        // only a later setViewModel or invalidateAll refreshes them.
        if ((dirtyFlags & 3L) == 0L || vm == null) {
            return;
        }
        common.BindingAdaptersKt.setImagePath(profileImage, vm.getProfilePicUrl(), 0);
        nameText.setText(vm.getTeamNameText());
        subtitleText.setText(vm.getName());
        common.BindingAdaptersKt.setVisibility(subtitleText, vm.getNameVisibility());
        // setImageResource takes an int, so a null id is skipped and the icon keeps its previous
        // image.
        if (vm.getReactionDrawable() != null) {
            reactionIcon.setImageResource(vm.getReactionDrawable());
        }
        common.BindingAdaptersKt.setVisibility(reactionIcon, vm.getReactionVisibility());
        common.BindingAdaptersKt.setVisibility(primaryButton, vm.getMessageCTAVisibility());
        common.BindingAdaptersKt.setVisibility(secondaryButton, vm.getTapToRemoveVisibility());
    }
}
