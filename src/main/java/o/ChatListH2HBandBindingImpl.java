/*
 * Binds a head-to-head band view model to a ten-slot layout holding two names, two scores, a
 * winner icon, an animated outer frame, the band itself and an empty-band placeholder. Setting the
 * model, or a whole-object change on the model or on any of its eight observable fields, sets a
 * bit in dirtyFlags and leads to a rebind. executeBindings then takes and clears the mask under a
 * lock and recomputes only the groups whose bits are set. The winning flags pick colors, fonts, a
 * trophy drawable and padding, while the other fields feed text, visibility and the fade-in
 * animation. Bit 512 belongs to no observable; a full invalidation uses it to reach every group.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.chatlist.ChatListH2HBandVM;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

public class ChatListH2HBandBindingImpl extends ChatListH2HBandBinding {
    /**
     * The layout has no included sub-layouts, so mapBindings receives null here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    // Bit mask of the expressions that still have to be rebound
    private long dirtyFlags = -1;
    /**
     * Slot 0, the outer frame on which executeBindings runs the fade-in animation.
     */
    private final FrameLayout container;
    /**
     * Slot 1, whose visibility follows the view model's shouldShowH2HBand value.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 7, whose visibility follows shouldShowH2HEmptyBand.
     */
    private final FrameLayout emptyBandContainer;

    static {
        // Views that are only looked up by id
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 8 and 9 follow the tagged views in slots 0–7 of the ten-slot array built in the
        // public constructor.
        sparseIntArray.put(R.id.heading_separator, 8);
        sViewsWithIds.put(R.id.opponent_details_layout, 9);
    }

    public ChatListH2HBandBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the eight tagged views in slots 0–7 plus the two views registered by id
        // in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
    }

    private ChatListH2HBandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields, matching the local ids 0–8 used with
        // updateRegistration and onFieldChange; slots 2–6 go to the base constructor as the icon
        // and the four text views.
        super(bindingComponent, root, 9, (ImageView) bindings[4], (D11TextView) bindings[2], (D11TextView) bindings[3], (D11TextView) bindings[6], (D11TextView) bindings[5]);
        // Clears the tags that mapBindings used to find each view; the root then gets its own
        // binding tag.
        this.icon.setTag((Object) null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag((Object) null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag((Object) null);
        this.emptyBandContainer = (FrameLayout) bindings[7];
        this.emptyBandContainer.setTag((Object) null);
        this.opponentScoreText.setTag((Object) null);
        this.opponentName.setTag((Object) null);
        this.selfName.setTag((Object) null);
        this.selfScoreText.setTag((Object) null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are filled even before
        // a model is set; with no model, every group binds its default values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every group mask in executeBindings includes 512, so this single bit makes every
            // group recompute.
            this.dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1 or the 512 from invalidateAll, means a pass is
            // still owed.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 29 is the only variable id this binding accepts, and it must carry the view model;
            // any other id returns false and changes nothing.
            case 29:
                setViewModel((ChatListH2HBandVM) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(ChatListH2HBandVM ViewModel) {
        // Moves the observer from the previous model to this one under local id 0, so later
        // whole-object notifications reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is part of every group mask, so a new model refreshes all views on the next
            // pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the first arguments given to updateRegistration: 0 is the model and 1–8
        // are its fields, and each id maps to the dirty bit 1 << id (for example, id 6 maps to
        // 64).
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(fieldId);
            case 1:
                return onChangeSelfWinning(fieldId);
            case 2:
                return onChangeOpponentWinning(fieldId);
            case 3:
                return onChangeOpponentTeamName(fieldId);
            case 4:
                return onChangeShouldShowH2HBand(fieldId);
            case 5:
                return onChangeShouldShowAnimation(fieldId);
            case 6:
                return onChangeOpponentScore(fieldId);
            case 7:
                return onChangeShouldShowH2HEmptyBand(fieldId);
            case 8:
                return onChangeSelfScore(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(int fieldId) {
        // Only field id 0, the signal that the whole object changed, marks the model dirty; a
        // notification for one named property returns false and sets no bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Every field handler below follows the same rule: id 0 sets bit 1 << localId and returns
     * true, and any other id returns false.
     */
    private boolean onChangeSelfWinning(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeOpponentWinning(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeOpponentTeamName(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeShouldShowH2HBand(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeShouldShowAnimation(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeOpponentScore(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeShouldShowH2HEmptyBand(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeSelfScore(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the mask together under the lock means a change that arrives
        // mid-pass sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatListH2HBandVM vm = this.viewModel;
        float opponentNamePaddingLeft = 0.0f;
        int selfScoreTextColor;
        Boolean showH2HBand;
        int opponentScoreTextColor;
        common.AnimationEndListener animListener;
        int fadeInAnimation;
        Boolean showH2HEmptyBand;
        Boolean selfWinningValue;
        boolean selfWinningUnbox;
        boolean hideAnimation;
        int selfNameColor;
        String selfScoreString;
        String opponentTeamNameValue;
        String opponentScoreString;
        int opponentNameColor;
        boolean opponentWinningUnbox;
        Drawable opponentNameDrawable;
        // 1023 covers bits 1 through 512; when none is set, the else branch fills defaults and no
        // view is written.
        if ((dirtyFlags & 1023) != 0) {
            // 515 = 512 | 2 | 1, so this group runs on a full invalidation, a selfWinning change
            // or a new model.
            if ((dirtyFlags & 515) != 0) {
                // Reading the field again and re-registering local id 1 lets the observer follow a
                // model that now returns a different field object.
                ObservableField<Boolean> selfWinning = vm != null ? vm.isSelfWinning() : null;
                updateRegistration(1, selfWinning);
                selfWinningValue = selfWinning != null ? (Boolean) selfWinning.get() : null;
                // safeUnbox turns a null field or null value into false, so a missing model gets
                // the chat_text_primary colors.
                selfWinningUnbox = ViewDataBinding.safeUnbox(selfWinningValue);
                if ((dirtyFlags & 515) != 0) {
                    if (selfWinningUnbox) {
                        // These high bits record which branch was taken; the font reads below test
                        // 32768 and 134217728 when winning, or 16384 and 67108864 when not
                        // winning.
                        dirtyFlags |= 2048 | 32768 | 524288 | 134217728;
                    } else {
                        dirtyFlags |= 1024 | 16384 | 262144 | 67108864;
                    }
                }
                selfNameColor = selfWinningUnbox ? getColorFromResource(this.selfName, R.color.chat_text_winning) : getColorFromResource(this.selfName, R.color.chat_text_primary);
                selfScoreTextColor = selfWinningUnbox ? getColorFromResource(this.selfScoreText, R.color.chat_text_winning) : getColorFromResource(this.selfScoreText, R.color.chat_text_primary);
            } else {
                selfWinningValue = null;
                selfWinningUnbox = false;
                selfNameColor = 0;
                selfScoreTextColor = 0;
            }
            // 545 = 512 | 32 | 1; fadeInAnimation and the listener come from plain getters, so
            // only shouldShowAnimation is observed.
            if ((dirtyFlags & 545) != 0) {
                ObservableBoolean shouldShowAnimation;
                if (vm != null) {
                    fadeInAnimation = vm.getFadeInAnimation();
                    shouldShowAnimation = vm.getShouldShowAnimation();
                    animListener = vm.getAnimListener();
                } else {
                    fadeInAnimation = 0;
                    shouldShowAnimation = null;
                    animListener = null;
                }
                updateRegistration(5, shouldShowAnimation);
                // With no model or no field, the value read is false, so hideAnimation becomes
                // true.
                hideAnimation = !(shouldShowAnimation != null ? shouldShowAnimation.get() : false);
            } else {
                hideAnimation = false;
                fadeInAnimation = 0;
                animListener = null;
            }
            // 517 = 512 | 4 | 1, so this group runs on a full invalidation, an opponentWinning
            // change or a new model.
            if ((dirtyFlags & 517) != 0) {
                ObservableField<Boolean> opponentWinning = vm != null ? vm.isOpponentWinning() : null;
                updateRegistration(2, opponentWinning);
                opponentWinningUnbox = ViewDataBinding.safeUnbox(opponentWinning != null ? (Boolean) opponentWinning.get() : null);
                if ((dirtyFlags & 517) != 0) {
                    if (opponentWinningUnbox) {
                        // As in the self branch, these bits steer the font reads: 2097152 (medium)
                        // and 33554432 (bold) when winning, and 1048576 and 16777216 (regular)
                        // otherwise.
                        dirtyFlags |= 8192 | 131072 | 2097152 | 8388608 | 33554432 | 536870912;
                    } else {
                        dirtyFlags |= 4096 | 65536 | 1048576 | 4194304 | 16777216 | 268435456;
                    }
                }
                opponentNameColor = opponentWinningUnbox ? getColorFromResource(this.opponentName, R.color.chat_text_winning) : getColorFromResource(this.opponentName, R.color.chat_text_primary);
                // A winning opponent gets chat_space_4 left padding together with the trophy
                // drawable set next; otherwise it gets chat_space_0 and no drawable.
                opponentNamePaddingLeft = this.opponentName.getResources().getDimension(opponentWinningUnbox ? R.dimen.chat_space_4 : R.dimen.chat_space_0);
                opponentNameDrawable = opponentWinningUnbox ? AppCompatResources.getDrawable(this.opponentName.getContext(), R.drawable.ic_vector_trophy_vs) : null;
                opponentScoreTextColor = opponentWinningUnbox ? getColorFromResource(this.opponentScoreText, R.color.chat_text_winning) : getColorFromResource(this.opponentScoreText, R.color.chat_text_primary);
            } else {
                opponentScoreTextColor = 0;
                opponentWinningUnbox = false;
                opponentNameColor = 0;
                opponentNameDrawable = null;
            }
            // 521, 529, 577, 641 and 769 each combine 512 and 1 with a single field bit: 8, 16,
            // 64, 128 and 256.
            if ((dirtyFlags & 521) != 0) {
                ObservableField<String> opponentTeamName = vm != null ? vm.getOpponentTeamName() : null;
                updateRegistration(3, opponentTeamName);
                opponentTeamNameValue = opponentTeamName != null ? (String) opponentTeamName.get() : null;
            } else {
                opponentTeamNameValue = null;
            }
            if ((dirtyFlags & 529) != 0) {
                ObservableField<Boolean> shouldShowH2HBand = vm != null ? vm.getShouldShowH2HBand() : null;
                updateRegistration(4, shouldShowH2HBand);
                showH2HBand = shouldShowH2HBand != null ? (Boolean) shouldShowH2HBand.get() : null;
            } else {
                showH2HBand = null;
            }
            if ((dirtyFlags & 577) != 0) {
                ObservableField<Integer> opponentScore = vm != null ? vm.getOpponentScore() : null;
                updateRegistration(6, opponentScore);
                Integer opponentScoreValue = opponentScore != null ? (Integer) opponentScore.get() : null;
                opponentScoreString = "" + opponentScoreValue;
            } else {
                opponentScoreString = null;
            }
            if ((dirtyFlags & 641) != 0) {
                ObservableField<Boolean> shouldShowH2HEmptyBand = vm != null ? vm.getShouldShowH2HEmptyBand() : null;
                updateRegistration(7, shouldShowH2HEmptyBand);
                showH2HEmptyBand = shouldShowH2HEmptyBand != null ? (Boolean) shouldShowH2HEmptyBand.get() : null;
            } else {
                showH2HEmptyBand = null;
            }
            if ((dirtyFlags & 769) != 0) {
                ObservableField<Integer> selfScore = vm != null ? vm.getSelfScore() : null;
                updateRegistration(8, selfScore);
                Integer selfScoreValue = selfScore != null ? (Integer) selfScore.get() : null;
                selfScoreString = "" + selfScoreValue;
            } else {
                selfScoreString = null;
            }
        } else {
            selfScoreTextColor = 0;
            showH2HBand = null;
            opponentScoreTextColor = 0;
            animListener = null;
            fadeInAnimation = 0;
            showH2HEmptyBand = null;
            selfWinningValue = null;
            selfWinningUnbox = false;
            opponentNamePaddingLeft = 0.0f;
            hideAnimation = false;
            opponentNameDrawable = null;
            selfNameColor = 0;
            selfScoreString = null;
            opponentTeamNameValue = null;
            opponentScoreString = null;
            opponentNameColor = 0;
            opponentWinningUnbox = false;
        }
        int mediumFont;
        // 2129920 = 2097152 + 32768, the two winning-branch bits that need the medium font; if
        // neither is set, or there is no model, the value stays 0.
        if ((dirtyFlags & 2129920) == 0 || vm == null) {
            mediumFont = 0;
        } else {
            mediumFont = vm.getMediumFont();
        }
        int boldFont;
        // 167772160 = 134217728 + 33554432, the two winning-branch bits that need the bold font.
        if ((dirtyFlags & 167772160) == 0 || vm == null) {
            boldFont = 0;
        } else {
            boldFont = vm.getBoldFont();
        }
        int regularFont;
        // 84951040 = 67108864 + 16777216 + 1048576 + 16384, the four not-winning bits that need
        // the regular font.
        if ((dirtyFlags & 84951040) == 0 || vm == null) {
            regularFont = 0;
        } else {
            regularFont = vm.getRegularFont();
        }
        int selfNameFont;
        int selfScoreTextFont;
        // Example: self winning and opponent not gives the self name medium and the self score
        // bold, with the opponent's name and score regular; each font was fetched only because its
        // branch bit was set above.
        if ((dirtyFlags & 515) != 0) {
            selfScoreTextFont = selfWinningUnbox ? boldFont : regularFont;
            selfNameFont = selfWinningUnbox ? mediumFont : regularFont;
        } else {
            selfNameFont = 0;
            selfScoreTextFont = 0;
        }
        int opponentScoreTextFont;
        int opponentNameFont;
        if ((dirtyFlags & 517) != 0) {
            opponentScoreTextFont = opponentWinningUnbox ? boldFont : regularFont;
            opponentNameFont = opponentWinningUnbox ? mediumFont : regularFont;
        } else {
            opponentScoreTextFont = 0;
            opponentNameFont = 0;
        }
        // Each apply block uses the same mask as its compute block, so a view is written only when
        // its inputs were recomputed in this pass.
        if ((dirtyFlags & 515) != 0) {
            // The icon gets the raw Boolean rather than the unboxed flag, so a null value reaches
            // the adapter as null.
            common.BindingAdaptersKt.setVisibility(this.icon, selfWinningValue);
            this.selfName.setTextColor(selfNameColor);
            common.BindingAdaptersKt.setTextFontResource(this.selfName, selfNameFont);
            this.selfScoreText.setTextColor(selfScoreTextColor);
            common.BindingAdaptersKt.setTextFontResource(this.selfScoreText, selfScoreTextFont);
        }
        if ((545 & dirtyFlags) != 0) {
            common.BindingAdaptersKt.setAnimFile(this.container, fadeInAnimation, hideAnimation, animListener, null);
        }
        if ((dirtyFlags & 529) != 0) {
            common.BindingAdaptersKt.setVisibility(this.rootLayout, showH2HBand);
        }
        if ((dirtyFlags & 641) != 0) {
            common.BindingAdaptersKt.setVisibility(this.emptyBandContainer, showH2HEmptyBand);
        }
        if ((dirtyFlags & 517) != 0) {
            this.opponentScoreText.setTextColor(opponentScoreTextColor);
            common.BindingAdaptersKt.setTextFontResource(this.opponentScoreText, opponentScoreTextFont);
            TextViewBindingAdapter.setDrawableLeft(this.opponentName, opponentNameDrawable);
            ViewBindingAdapter.setPaddingLeft(this.opponentName, opponentNamePaddingLeft);
            this.opponentName.setTextColor(opponentNameColor);
            common.BindingAdaptersKt.setTextFontResource(this.opponentName, opponentNameFont);
        }
        if ((577 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.opponentScoreText, opponentScoreString);
        }
        if ((dirtyFlags & 521) != 0) {
            TextViewBindingAdapter.setText(this.opponentName, opponentTeamNameValue);
        }
        if ((dirtyFlags & 769) != 0) {
            TextViewBindingAdapter.setText(this.selfScoreText, selfScoreString);
        }
    }
}
