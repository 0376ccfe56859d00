/*
 * Binds a GroupChatVM to the group chat header: group name, participant count, cover image, the
 * back, menu, minimize and GL menu buttons, and a click on the whole header. Changes arrive
 * through onFieldChange or setViewModel, and each ORs one bit into dirtyFlags and leads to a
 * rebind. executeBindings then takes and clears the bits and refreshes only the views whose masks
 * overlap them. It also moves the seven observer slots, 0 to 6, onto the current observables.
 * Clicks come back through _internalCallbackOnClick and go to the view model's Handler.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import common.TaggedViewEventHandler;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;
import com.app.dream11Pro.R;

public class GroupChatHeaderBindingImpl extends GroupChatHeaderBinding implements OnClickCallback.Listener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Two layout ids take slots 8 and 9 of the ten-slot array that mapBindings fills; slots 0 to 7
     * hold the root and the seven views passed to the base class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 to 64 follow observer slots 0 to 6, 128 is a new view model, 256 is property 52 of
     * the chat window view model, and 512 is a full rebind. The initial -1 sets every bit until
     * the constructor's invalidateAll replaces it with 512.
     */
    private long dirtyFlags = -1;
    /**
     * The five click listeners are created once in the constructor and attached only when bit 512
     * is set.
     */
    private final View.OnClickListener groupDetailsClickListener;
    private final View.OnClickListener minimizeClickListener;
    private final View.OnClickListener glMenuClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener menuClickListener;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(com.alralin.commons.R.id.barrier, 8);
        sViewsWithIds.put(com.alralin.commons.R.id.guideline, 9);
    }

    public GroupChatHeaderBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects the root, the tagged views and the two ids in sViewsWithIds into
        // one ten-slot array, and the private constructor casts its entries by index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private GroupChatHeaderBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 7 is the number of observer slots. The casts fix which array index holds which view, so
        // the layout and these indices must change together.
        super(dataBindingComponent, view, 7, (D11TextView) objArr[4], (CircularImageView) objArr[2], (ImageView) objArr[1], (ImageView) objArr[6], (ImageView) objArr[7], (ImageView) objArr[5], (D11TextView) objArr[3]);
        // Each bound view's tag is cleared after mapping, so it no longer carries the marker
        // mapBindings matched on.
        this.participantCountText.setTag(null);
        this.coverImage.setTag(null);
        this.backButton.setTag(null);
        this.glMenuButton.setTag(null);
        this.menuButton.setTag(null);
        this.minimizeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.groupNameText.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view.
        setRootTag(view);
        // Callback numbers: 1 header (group details), 2 back, 3 minimize, 4 GL menu, 5 menu. They
        // must match the cases in _internalCallbackOnClick.
        this.groupDetailsClickListener = new OnClickCallback(this, 1);
        this.minimizeClickListener = new OnClickCallback(this, 3);
        this.glMenuClickListener = new OnClickCallback(this, 4);
        this.backClickListener = new OnClickCallback(this, 2);
        this.menuClickListener = new OnClickCallback(this, 5);
        // Called last, after every view field has been assigned, so the first pass can write to
        // all views and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 alone is enough because every mask in executeBindings includes it. Assigning it
            // also replaces any smaller bits already pending.
            this.dirtyFlags = 512;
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
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the observer slot passed to updateRegistration and i2 is the id of the changed
        // property. A true return makes the library schedule a rebind, and false means the change
        // is ignored.
        switch (i) {
            case 0:
                return onCoverUrlChanged(obj, i2);
            case 1:
                return onChatWindowVmChanged(obj, i2);
            case 2:
                return onTaggedViewEventHandlerChanged(obj, i2);
            case 3:
                return onShowGlMenuIconChanged(obj, i2);
            case 4:
                return onGlIxtelinTagChanged(obj, i2);
            case 5:
                return onBaseChatVmChanged(obj, i2);
            case 6:
                return onGroupNameChanged(obj, i2);
            default:
                return false;
        }
    }

    private boolean onCoverUrlChanged(Object obj, int i) {
        // Only property id 0, which the library sends when an observable reports a change of
        // itself as a whole, counts. Bit 1 is tested by mask 673 only, so only the cover image is
        // reloaded.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChatWindowVmChanged(Object obj, int i) {
        // Besides whole-object changes (bit 2), property 52 sets bit 256. Only the masks 962 and
        // 898 test bit 256, so a change of property 52 refreshes the participant count but leaves
        // the group name alone.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i != 52) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
    }

    private boolean onTaggedViewEventHandlerChanged(Object obj, int i) {
        // Slot 2 is the tagged view event handler field. Bit 4 is tested only by mask 660.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onShowGlMenuIconChanged(Object obj, int i) {
        // Slot 3 is the field that decides the GL menu icon. Bit 8 is tested only by mask 648.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onGlIxtelinTagChanged(Object obj, int i) {
        // Slot 4 is the glIxtelinTag field. Bit 16 is also in mask 660, so the handler field is
        // re-read with it.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onBaseChatVmChanged(Object obj, int i) {
        // Slot 5 is the base chat window view model. Bit 32 is in mask 673 only, which re-reads
        // its cover URL field.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onGroupNameChanged(Object obj, int i) {
        // Slot 6 is the group name field. Bit 64 is in masks 962 and 706, so the chat window view
        // model is fetched again on the way to the name.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 24 is the only variable id this binding accepts. Any other id returns false and leaves
        // the state unchanged.
        if (24 != i) {
            return false;
        }
        setViewModel((GroupChatVM) obj);
        return true;
    }

    @Override
    public void setViewModel(GroupChatVM groupChatVM) {
        // The view model itself is not observed; only the observables read from it in
        // executeBindings are. Bit 128 is in every data mask, so a new view model refreshes all
        // data views but not the click listeners, which only bit 512 reattaches.
        this.viewModel = groupChatVM;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are copied and cleared under the lock. Bits set by changes that arrive
            // during the pass are kept for the next pass and not lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GroupChatVM groupChatVM = this.viewModel;
        boolean glMenuVisible = false;
        String groupName;
        String participantCount;
        TaggedViewEventHandler taggedViewEventHandler;
        String glIxtelinTag;
        String coverUrl;
        boolean showGlMenuIcon;
        boolean shouldShowMenu;
        boolean isMinimizeButtonVisible;
        // 1023 covers bits 1 through 512. If none of them is set there is nothing to compute, and
        // all locals take their empty defaults.
        if ((1023 & j) != 0) {
            // 962 = 512+256+128+64+2. The chat window view model is fetched when it, its property
            // 52, its group name field, the view model or a full rebind is pending.
            if ((962 & j) != 0) {
                BaseChatWindowVM chatWindowVM;
                if (groupChatVM != null) {
                    chatWindowVM = groupChatVM.getChatWindowVM();
                } else {
                    chatWindowVM = null;
                }
                // updateRegistration moves the slot 1 listener onto the current chat window view
                // model. A null GroupChatVM passes null, which removes the listener, so the old
                // object's changes stop arriving.
                updateRegistration(1, chatWindowVM);
                // 898 = 512+256+128+2. For example, a change of property 52 alone gives j = 256,
                // so this block runs and the group name block (706) does not.
                if ((j & 898) != 0) {
                    int numberOfParticipants;
                    if (chatWindowVM != null) {
                        numberOfParticipants = chatWindowVM.getNumberOfParticipants();
                    } else {
                        // Without a chat window view model the count is 0, and it is still
                        // formatted through the plural resource like any other count.
                        numberOfParticipants = 0;
                    }
                    this.participantCountText.getResources()
                            .getQuantityString(R.plurals.group_chat_participant_count, numberOfParticipants, Integer.valueOf(numberOfParticipants));
                    participantCount = this.participantCountText.getResources()
                            .getQuantityString(R.plurals.group_chat_participant_count, numberOfParticipants, Integer.valueOf(numberOfParticipants));
                } else {
                    participantCount = null;
                }
                // 706 = 512+128+64+2. The group name field is registered in slot 6 so that a later
                // change on it raises bit 64.
                if ((j & 706) != 0) {
                    ObservableField<String> groupNameField;
                    if (chatWindowVM != null) {
                        groupNameField = chatWindowVM.getGroupName();
                    } else {
                        groupNameField = null;
                    }
                    updateRegistration(6, groupNameField);
                    if (groupNameField != null) {
                        groupName = groupNameField.get();
                    } else {
                        groupName = null;
                    }
                } else {
                    groupName = null;
                }
            } else {
                groupName = null;
                participantCount = null;
            }
            // 660 = 512+128+16+4. The GL menu button's handler and tag are always read and
            // re-registered together, in slots 2 and 4.
            if ((j & 660) != 0) {
                ObservableField<TaggedViewEventHandler> taggedViewEventHandlerField;
                ObservableField<String> glIxtelinTagField;
                if (groupChatVM != null) {
                    taggedViewEventHandlerField = groupChatVM.getTaggedViewEventHandler();
                    glIxtelinTagField = groupChatVM.getGlIxtelinTag();
                } else {
                    taggedViewEventHandlerField = null;
                    glIxtelinTagField = null;
                }
                updateRegistration(2, taggedViewEventHandlerField);
                updateRegistration(4, glIxtelinTagField);
                taggedViewEventHandler = taggedViewEventHandlerField != null ? taggedViewEventHandlerField.get() : null;
                if (glIxtelinTagField != null) {
                    glIxtelinTag = glIxtelinTagField.get();
                } else {
                    glIxtelinTag = null;
                }
            } else {
                taggedViewEventHandler = null;
                glIxtelinTag = null;
            }
            // 648 = 512+128+8. After unboxing (null counts as false), bit 2048 is set when the
            // flag is true and 1024 when it is false. Later in the pass only 2048 is checked, to
            // decide whether the minimize visibility is read again.
            long glMenuFlags = j & 648;
            if (glMenuFlags != 0) {
                ObservableField shouldShowGlMenuIcon;
                if (groupChatVM != null) {
                    shouldShowGlMenuIcon = groupChatVM.getShouldShowGlMenuIcon();
                } else {
                    shouldShowGlMenuIcon = null;
                }
                updateRegistration(3, shouldShowGlMenuIcon);
                showGlMenuIcon = ViewDataBinding.safeUnbox(shouldShowGlMenuIcon != null
                        ? (Boolean) shouldShowGlMenuIcon.get() : null);
                if (glMenuFlags != 0) {
                    if (showGlMenuIcon) {
                        j |= 2048;
                    } else {
                        j |= 1024;
                    }
                }
            } else {
                showGlMenuIcon = false;
            }
            // 640 = 512+128. The menu and minimize visibilities are plain getters, not
            // observables, so only a new view model or a full rebind refreshes them.
            if ((j & 640) != 0 && groupChatVM != null) {
                shouldShowMenu = groupChatVM.getShouldShowMenu();
                isMinimizeButtonVisible = groupChatVM.isMinimizeButtonVisible();
            } else {
                shouldShowMenu = false;
                isMinimizeButtonVisible = false;
            }
            // 673 = 512+128+32+1. The base chat window view model goes into slot 5 and its cover
            // URL field into slot 0, so a change to either reaches the cover image.
            if ((j & 673) != 0) {
                BaseChatWindowVM baseChatWindowVM;
                if (groupChatVM != null) {
                    baseChatWindowVM = groupChatVM.getBaseChatWindowVM();
                } else {
                    baseChatWindowVM = null;
                }
                updateRegistration(5, baseChatWindowVM);
                ObservableField<String> coverUrlField;
                if (baseChatWindowVM != null) {
                    coverUrlField = baseChatWindowVM.getCoverUrl();
                } else {
                    coverUrlField = null;
                }
                updateRegistration(0, coverUrlField);
                if (coverUrlField != null) {
                    coverUrl = coverUrlField.get();
                } else {
                    coverUrl = null;
                }
            } else {
                coverUrl = null;
            }
        } else {
            groupName = null;
            participantCount = null;
            taggedViewEventHandler = null;
            glIxtelinTag = null;
            coverUrl = null;
            showGlMenuIcon = false;
            shouldShowMenu = false;
            isMinimizeButtonVisible = false;
        }
        boolean minimizeButtonHidden;
        // The value is read again because the 640 block may have been skipped. For example, if
        // only bit 8 is dirty and the flag is true, j becomes 8|2048, and the minimize visibility
        // is fetched from the view model instead of using the default false.
        if ((j & 2048) != 0) {
            if (groupChatVM != null) {
                isMinimizeButtonVisible = groupChatVM.isMinimizeButtonVisible();
            }
            minimizeButtonHidden = !isMinimizeButtonVisible;
        } else {
            minimizeButtonHidden = false;
        }
        long glMenuFlags = j & 648;
        // The GL menu icon shows only while the minimize button is hidden
        if (glMenuFlags != 0 && showGlMenuIcon) {
            glMenuVisible = minimizeButtonHidden;
        }
        // Each view below is written under the same mask that computed its value, so a view is
        // only touched when one of its inputs was dirty.
        if ((j & 898) != 0) {
            TextViewBindingAdapter.setText(this.participantCountText, participantCount);
        }
        if ((j & 673) != 0) {
            // loadImage gets the cover URL, which is null when the view model or its field is
            // missing, together with the default group profile drawable.
            ImageBindingAdapters.loadImage(this.coverImage, coverUrl,
                    AppCompatResources.getDrawable(this.coverImage.getContext(),
                    com.app.dream11Pro.R.drawable.ic_groups_default_profile), null);
        }
        // The listeners are attached only on a full rebind. They are not reattached after a view
        // model change because the click path reads this.viewModel when the click happens.
        if ((j & 512) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
            this.glMenuButton.setOnClickListener(this.glMenuClickListener);
            this.menuButton.setOnClickListener(this.menuClickListener);
            this.minimizeButton.setOnClickListener(this.minimizeClickListener);
            this.rootLayout.setOnClickListener(this.groupDetailsClickListener);
        }
        if (glMenuFlags != 0) {
            // For example, flag true with the minimize button visible gives false, flag true with
            // it hidden gives true, and flag false always gives false.
            common.BindingAdaptersKt.setVisibility(this.glMenuButton, Boolean.valueOf(glMenuVisible));
        }
        if ((j & 660) != 0) {
            // Binds the GL menu button's tag and handler from slots 4 and 2. Both are null when
            // there is no view model.
            ViewBindingAdapters.bindTaggedView(this.glMenuButton, glIxtelinTag, taggedViewEventHandler);
        }
        if ((640 & j) != 0) {
            common.BindingAdaptersKt.setVisibility(this.menuButton, Boolean.valueOf(shouldShowMenu));
            common.BindingAdaptersKt.setVisibility(this.minimizeButton, Boolean.valueOf(isMinimizeButtonVisible));
        }
        if ((j & 706) != 0) {
            TextViewBindingAdapter.setText(this.groupNameText, groupName);
        }
    }

    /**
     * i is the number the firing OnClickCallback was created with. Each case reads this.viewModel
     * and its Handler at click time and does nothing if either is null, so clicks before a view
     * model is set are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        GroupChatVM groupChatVM;
        boolean z = false;
        // Cases: 1 header (group details), 2 back, 3 minimize, 4 GL menu, 5 menu. Any other number
        // does nothing.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5) {
                            groupChatVM = this.viewModel;
                            if ((groupChatVM != null ? 1 : 0) != 0) {
                                GroupChatVM.Handler handler;
                                if (groupChatVM != null) {
                                    handler = groupChatVM.getHandler();
                                } else {
                                    handler = null;
                                }
                                if (handler != null) {
                                    z = true;
                                }
                                if (z) {
                                    handler.onMenuItemClicked();
                                }
                            }
                        }
                    } else {
                        groupChatVM = this.viewModel;
                        if ((groupChatVM != null ? 1 : 0) != 0) {
                            GroupChatVM.Handler handler;
                            if (groupChatVM != null) {
                                handler = groupChatVM.getHandler();
                            } else {
                                handler = null;
                            }
                            if (handler != null) {
                                z = true;
                            }
                            if (z) {
                                handler.onGLMenuItemClicked();
                            }
                        }
                    }
                } else {
                    groupChatVM = this.viewModel;
                    if ((groupChatVM != null ? 1 : 0) != 0) {
                        GroupChatVM.Handler handler;
                        if (groupChatVM != null) {
                            handler = groupChatVM.getHandler();
                        } else {
                            handler = null;
                        }
                        if (handler != null) {
                            z = true;
                        }
                        if (z) {
                            handler.onMinimizeClick();
                        }
                    }
                }
            } else {
                groupChatVM = this.viewModel;
                if ((groupChatVM != null ? 1 : 0) != 0) {
                    GroupChatVM.Handler handler;
                    if (groupChatVM != null) {
                        handler = groupChatVM.getHandler();
                    } else {
                        handler = null;
                    }
                    if (handler != null) {
                        z = true;
                    }
                    if (z) {
                        handler.onBackClicked();
                    }
                }
            }
        } else {
            groupChatVM = this.viewModel;
            if ((groupChatVM != null ? 1 : 0) != 0) {
                GroupChatVM.Handler handler;
                if (groupChatVM != null) {
                    handler = groupChatVM.getHandler();
                } else {
                    handler = null;
                }
                if (handler != null) {
                    z = true;
                }
                if (z) {
                    handler.onGroupDetailsRequested();
                }
            }
        }
    }
}
