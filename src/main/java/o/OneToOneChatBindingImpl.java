/*
 * Binds a one-to-one chat screen to an OneToOneChatVM using the Android data binding library. The
 * views and four included layout bindings are located once, the view model's observable fields are
 * observed, and their values are copied into views on each rebind. Each observable is registered
 * under a local field id from 0 to 23, and a change to it sets the matching bit in mDirtyFlags.
 * Setting the view model sets bit 0x1000000, and invalidateAll sets 0x2000000. executeBindings
 * takes and clears the flags, rereads only the values whose bits are set, writes them to views,
 * and then runs the included bindings.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.models.ReactionViewPositionData;
import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.reaction.ChatReactionOverlayViewKt;
import com.app.dream11.chat.reaction.IChatReactionOverlayListener;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.H2hBannerVm;
import com.app.dream11.chat.viewmodels.OneToOneChatAcceptanceVM;
import com.app.dream11.chat.viewmodels.OneToOneChatBottomInfo;
import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.garmeza.design.textview.D11TextView;

public class OneToOneChatBindingImpl extends OneToOneChatBinding  {

    /**
     * Says which included layouts sit under which parent slot. Slot 0, the root, holds the chat
     * window in binding slot 22. Slot 1 holds the toolbar header in slot 21. Slot 10 holds both
     * the input bar (23) and the empty input bar (24).
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 25 to 27 for views that mapBindings finds by id but that get no bound
     * values. With slots 0 to 24, this makes up the 28 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 is the same slot count the public constructor passes to mapBindings, and every slot
        // index used in this class is below it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_window"},
            new int[] {22},
            new int[] {com.app.dream11.chat.R.layout.layout_chat_window});
        sIncludes.setIncludes(1, 
            new String[] {"layout_chat_toolbar_header"},
            new int[] {21},
            new int[] {com.app.dream11.chat.R.layout.layout_chat_toolbar_header});
        sIncludes.setIncludes(10, 
            new String[] {"layout_chat_input_bar", "layout_chat_no_input_bar"},
            new int[] {23, 24},
            new int[] {com.app.dream11.chat.R.layout.layout_chat_input_bar, com.app.dream11.chat.R.layout.layout_chat_no_input_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.dream11.chat.R.id.container, 25);
        sViewsWithIds.put(com.app.dream11.chat.R.id.reaction_view, 26);
        sViewsWithIds.put(com.app.dream11.chat.R.id.h2h_banner_background, 27);
    }
    /**
     * Holds one bit per dirty cause. Bits 0x1 through 0x800000 are local field ids 0 to 23, each
     * bit being 1 << id; for example, id 14 (the banner object) is 0x4000. 0x1000000 means a new
     * view model and 0x2000000 a full invalidation. Starting at -1 marks everything dirty until
     * the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ChatToolbarHeaderBinding mtoolbar;
    /**
     * The toolbar header binding, the empty input bar binding and the views below are held only in
     * this class. The other views, plus the chat window and input bar bindings, are superclass
     * fields filled from the same bindings array.
     */
    private final ChatNoInputBarBinding mbottomEmptyBar;
    private final D11TextView rejectText;
    private final D11TextView blockText;
    private final D11TextView acceptText;
    private final LinearLayout bottomCtaLayout;
    private final FrameLayout stateLoaderContainer;
    private final ImageView opponentCrown;
    private final ImageView selfCrown;

    /**
     * mapBindings walks the root's view tree once and returns a 28-slot array, filled using the
     * tags and the ids listed in sIncludes and sViewsWithIds. The private constructor then casts
     * each slot to its view type.
     */
    public OneToOneChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private OneToOneChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 is the number of local field ids this binding can observe, matching cases 0 to 23 in
        // onFieldChange. The slots passed here become the superclass's view fields, so each cast
        // must match the view actually found at that slot.
        super(bindingComponent, root, 24
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[10]
            , (ChatWindowBinding) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (ChatInputBarBinding) bindings[23]
            , (LinearLayout) bindings[11]
            , (ChatReactionOverlayView) bindings[20]
            , (D11TextView) bindings[7]
            , (D11TextView) bindings[4]
            , (D11TextView) bindings[8]
            , (D11TextView) bindings[5]
            , (D11TextView) bindings[12]
            , (D11TextView) bindings[18]
            , (D11TextView) bindings[17]
            );
        // Clearing a tag removes the binding marker that mapBindings used to find the view, so the
        // marker is not mistaken for app data later.
        this.toolbarContainer.setTag(null);
        this.inputBarContainer.setTag(null);
        // Registering an include as contained routes its rebind requests to this binding, which
        // then runs it from its own executeBindings; each of the four includes is registered this
        // way.
        setContainedBinding(this.mbaseWindow);
        this.h2hBannerLayout.setTag(null);
        this.h2hBannerCard.setTag(null);
        setContainedBinding(this.mbottomBar);
        this.acceptanceContainer.setTag(null);
        this.reactionOverlay.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mtoolbar = (ChatToolbarHeaderBinding) bindings[21];
        setContainedBinding(this.mtoolbar);
        this.mbottomEmptyBar = (ChatNoInputBarBinding) bindings[24];
        setContainedBinding(this.mbottomEmptyBar);
        this.rejectText = (D11TextView) bindings[13];
        this.rejectText.setTag(null);
        this.blockText = (D11TextView) bindings[14];
        this.blockText.setTag(null);
        this.acceptText = (D11TextView) bindings[15];
        this.acceptText.setTag(null);
        this.bottomCtaLayout = (LinearLayout) bindings[16];
        this.bottomCtaLayout.setTag(null);
        this.stateLoaderContainer = (FrameLayout) bindings[19];
        this.stateLoaderContainer.setTag(null);
        this.opponentCrown = (ImageView) bindings[6];
        this.opponentCrown.setTag(null);
        this.selfCrown = (ImageView) bindings[9];
        this.selfCrown.setTag(null);
        this.teamName.setTag(null);
        this.score.setTag(null);
        this.selfTeam.setTag(null);
        this.selfScore.setTag(null);
        this.description.setTag(null);
        this.ctaTextView.setTag(null);
        this.messageTextView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so views get values even before a
        // view model is set. With no view model, every read falls back to null, false or 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing is enough, because bit 0x2000000 is part of every read and
        // apply mask in executeBindings. Every view is therefore rewritten, whichever other bits
        // were pending.
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        // The includes are invalidated too, so their own views refresh when executeBindingsOn runs
        // them at the end of executeBindings.
        mtoolbar.invalidateAll();
        mbaseWindow.invalidateAll();
        mbottomBar.invalidateAll();
        mbottomEmptyBar.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next pass are merged into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock first, then each include in
            // turn. The first one with pending work makes the whole screen report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mtoolbar.hasPendingBindings()) {
            return true;
        }
        if (mbaseWindow.hasPendingBindings()) {
            return true;
        }
        if (mbottomBar.hasPendingBindings()) {
            return true;
        }
        if (mbottomEmptyBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 60 is the variable id of viewModel, the same id raised in setViewModel. Any other id
        // leaves nothing set and returns false, telling the caller the variable does not belong to
        // this layout.
        if (60 == variableId) {
            setViewModel((OneToOneChatVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(OneToOneChatVM ViewModel) {
        // Only the flag update is synchronized; the field itself is written outside the lock.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000000 is part of every read mask, so a new view model rereads and
            // re-registers every observable. updateRegistration then moves each listener off the
            // old model's fields.
            mDirtyFlags |= 0x1000000L;
        }
        // Lets observers of this binding see that viewModel changed; the following requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to each include, so all four work under the owner
        // given to this binding.
        mtoolbar.setLifecycleOwner(lifecycleOwner);
        mbaseWindow.setLifecycleOwner(lifecycleOwner);
        mbottomBar.setLifecycleOwner(lifecycleOwner);
        mbottomEmptyBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration, and fieldId is
        // the property id the observable reported. A fieldId of 0 means the whole value changed. A
        // handler that returns true makes the framework schedule a rebind; an id outside 0 to 23
        // returns false, and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelH2hBannerVmOpponentScore(fieldId);
            case 1 :
                return onChangeViewModelChatToolbarVM(fieldId);
            case 2 :
                return onChangeViewModelBottomCTA(fieldId);
            case 3 :
                return onChangeViewModelH2hBannerVmSelfTeamName(fieldId);
            case 4 :
                return onChangeViewModelH2hBannerVmShouldShowH2HBanner(fieldId);
            case 5 :
                return onChangeViewModelH2hBannerVmIsSelfWinning(fieldId);
            case 6 :
                return onChangeViewModelBaseChatWindowVmShouldShowReaction(fieldId);
            case 7 :
                return onChangeViewModelH2hBannerVmBackground(fieldId);
            case 8 :
                return onChangeViewModelH2hBannerVmOpponentScoreFontColor(fieldId);
            case 9 :
                return onChangeViewModelH2hBannerVmIsOpponentWinning(fieldId);
            case 10 :
                return onChangeViewModelOneToOneChatAcceptanceVM(fieldId);
            case 11 :
                return onChangeViewModelBaseChatWindowVmReactions(fieldId);
            case 12 :
                return onChangeModelShouldShowChatInputbar(fieldId);
            case 13 :
                return onChangeViewModelH2hBannerVmSelfScore(fieldId);
            case 14 :
                return onChangeViewModelH2hBannerVm(fieldId);
            case 15 :
                return onChangeViewModelShouldShowBottomAcceptance(fieldId);
            case 16 :
                return onChangeViewModelShouldShowChatInputbar(fieldId);
            case 17 :
                return onChangeViewModelShouldShowBottomStateLoader(fieldId);
            case 18 :
                return onChangeViewModelH2hBannerVmSelfScoreFontColor(fieldId);
            case 19 :
                return onChangeViewModelShouldShowBottomCTA(fieldId);
            case 20 :
                return onChangeViewModelChatInputbarVM(fieldId);
            case 21 :
                return onChangeViewModelH2hBannerVmOpponentTeamName(fieldId);
            case 22 :
                return onChangeViewModelLongPressOption(fieldId);
            case 23 :
                return onChangeViewModelBaseChatWindowVm(fieldId);
            default :
                return false;
        }
    }
    /**
     * Only a whole-value change (fieldId 0) of the opponent score field sets bit 0x1; any other
     * property id is ignored and returns false. The handlers that follow have the same shape, each
     * with its own bit, 1 << localFieldId.
     */
    private boolean onChangeViewModelH2hBannerVmOpponentScore(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatToolbarVM(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomCTA(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelH2hBannerVmSelfTeamName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelH2hBannerVmShouldShowH2HBanner(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelH2hBannerVmIsSelfWinning(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBaseChatWindowVmShouldShowReaction(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelH2hBannerVmBackground(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelH2hBannerVmOpponentScoreFontColor(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelH2hBannerVmIsOpponentWinning(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOneToOneChatAcceptanceVM(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBaseChatWindowVmReactions(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShouldShowChatInputbar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelH2hBannerVmSelfScore(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    // besides the whole banner, reacts to the property ids that mark its background and score font colors dirty
    private boolean onChangeViewModelH2hBannerVm(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Property id 2 from the banner object sets only the background bit 0x80, so
        // executeBindings rereads just that field. A whole-object change sets 0x4000, which is in
        // every banner mask, so all banner fields are reread.
        if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Id 61 maps to the opponent score font color bit 0x100, and id 69 below maps to the self
        // score font color bit 0x40000. These are the same bits used by those fields' own
        // registrations under ids 8 and 18.
        if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowBottomAcceptance(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowChatInputbar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowBottomStateLoader(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelH2hBannerVmSelfScoreFontColor(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowBottomCTA(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatInputbarVM(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelH2hBannerVmOpponentTeamName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLongPressOption(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBaseChatWindowVm(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock before any view is touched. A change
        // arriving during this pass sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once into a local, so every read below sees the same instance
        // even if setViewModel runs meanwhile.
        OneToOneChatVM viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<Reaction> reactions = null;
        ChatToolbarVM chatToolbarVM;
        IChatReactionOverlayListener reactionOverlayListener;
        BaseChatWindowVM baseChatWindowVM;
        kotlin.jvm.functions.Function0<kotlin.Unit> onH2HClicked;
        Boolean shouldShowH2HBanner;
        ReactionViewPositionData longPressData;
        ChatWindowInputBarVM chatInputbarVM;
        kotlin.jvm.functions.Function0<kotlin.Unit> onBlocked;
        kotlin.jvm.functions.Function0<kotlin.Unit> onAccept;
        String description;
        String ctaText;
        kotlin.jvm.functions.Function0<kotlin.Unit> onCTAClicked;
        String messageText;
        Boolean isOpponentWinning;
        Boolean isSelfWinning;
        String opponentTeamName;
        String opponentScoreText;
        String selfTeamName;
        String selfScoreText;
        boolean shouldShowChatInputbar;
        boolean shouldShowReaction;
        int h2hBackground;
        int selfScoreFontColor;
        int opponentScoreFontColor;
        int backgroundColor;
        boolean shouldShowBottomAcceptance;
        boolean shouldShowBottomCTA;
        boolean shouldShowBottomStateLoader;
        boolean shouldShowCTA;
        int messageTextColor;
        int ctaColor;
        kotlin.jvm.functions.Function0<kotlin.Unit> onReject;
        // 0x3ffeffd is exactly the union of the read masks below, and every apply mask is a subset
        // of it. If no set bit falls inside it, all values take the defaults in the else branch
        // and no view is written; only the includes run at the end.
        if ((0x3ffeffdL & dirtyFlags) != 0L) {
            // Mask 0x3000004 tests the bottomCTA bit 0x4 together with the view model and
            // invalidation bits. Every read below follows this pattern: its own bits plus
            // 0x3000000.
            if ((dirtyFlags & 0x3000004L) != 0L) {
                // read viewModel.bottomCTA
                androidx.databinding.ObservableField bottomCTA;
                if (viewModel != null) {
                    bottomCTA = viewModel.getBottomCTA();
                } else {
                    bottomCTA = null;
                }
                // Attaches a listener under local id 2 to the current field and detaches any
                // listener previously registered there; a null field only detaches. This is how a
                // later change to bottomCTA reaches onChangeViewModelBottomCTA.
                updateRegistration(2, bottomCTA);
                OneToOneChatBottomInfo bottomInfo;
                if (bottomCTA != null) {
                    bottomInfo = (OneToOneChatBottomInfo) bottomCTA.get();
                } else {
                    bottomInfo = null;
                }
                Integer boxedCtaColor;
                // Without bottom info, the texts and click handler become null, the colors 0 and
                // shouldShowCTA false. ctaColor goes through safeUnbox, so a null boxed color also
                // becomes 0 instead of throwing.
                if (bottomInfo != null) {
                    messageText = bottomInfo.getMessageText();
                    ctaText = bottomInfo.getCtaText();
                    messageTextColor = bottomInfo.getMessageTextColor();
                    backgroundColor = bottomInfo.getBackgroundColor();
                    onCTAClicked = bottomInfo.getOnCTAClicked();
                    boxedCtaColor = bottomInfo.getCtaColor();
                    shouldShowCTA = bottomInfo.getShouldShowCTA();
                } else {
                    messageText = null;
                    ctaText = null;
                    onCTAClicked = null;
                    boxedCtaColor = null;
                    shouldShowCTA = false;
                    messageTextColor = 0;
                    backgroundColor = 0;
                }
                ctaColor = androidx.databinding.ViewDataBinding.safeUnbox(boxedCtaColor);
            } else {
                messageText = null;
                ctaText = null;
                onCTAClicked = null;
                shouldShowCTA = false;
                messageTextColor = 0;
                backgroundColor = 0;
                ctaColor = 0;
            }
            // The labeled block lets a present acceptance VM skip the shared defaults, because
            // break jumps past the four null assignments. A null view model, a null field or a
            // field holding no VM falls through to them. For example, an empty field gives a null
            // description and three null click handlers, which are then passed to the click
            // adapters.
            readAcceptance: {
                if ((dirtyFlags & 0x3000400L) != 0L) {
                    // read viewModel.oneToOneChatAcceptanceVM
                    androidx.databinding.ObservableField<OneToOneChatAcceptanceVM> acceptanceVMField;
                    if (viewModel != null) {
                        acceptanceVMField = viewModel.getOneToOneChatAcceptanceVM();
                    } else {
                        acceptanceVMField = null;
                    }
                    // Registered under id 10, so replacing the acceptance VM inside the field sets
                    // bit 0x400 and rereads all four values together.
                    updateRegistration(10, acceptanceVMField);
                    OneToOneChatAcceptanceVM acceptanceVM;
                    if (acceptanceVMField != null) {
                        acceptanceVM = acceptanceVMField.get();
                    } else {
                        acceptanceVM = null;
                    }
                    if (acceptanceVM != null) {
                        onAccept = acceptanceVM.getOnAccept();
                        onReject = acceptanceVM.getOnReject();
                        description = acceptanceVM.getDescription();
                        onBlocked = acceptanceVM.getOnBlocked();
                        break readAcceptance;
                    }
                }
                onBlocked = null;
                onAccept = null;
                onReject = null;
                description = null;
            }
            // The toolbar VM is read with a plain getter and no registration, and only when the
            // view model or a full invalidation is flagged. It is then handed to the toolbar
            // include at the apply stage.
            chatToolbarVM = (dirtyFlags & 0x3000000L) != 0L && viewModel != null ? viewModel.getChatToolbarVM() : null;
            // 0x32463b9 is the union of every banner field bit, the banner object bit 0x4000 and
            // 0x3000000. Any single banner change therefore fetches the banner VM and refreshes
            // its registration under id 14.
            if ((dirtyFlags & 0x32463b9L) != 0L) {
                // read viewModel.h2hBannerVm
                H2hBannerVm h2hBannerVm;
                if (viewModel != null) {
                    h2hBannerVm = viewModel.getH2hBannerVm();
                } else {
                    h2hBannerVm = null;
                }
                updateRegistration(14, h2hBannerVm);
                // Every banner field mask includes 0x4000, so replacing the banner object rereads
                // and re-registers all its fields. A change to one field rereads only that field.
                if ((dirtyFlags & 0x3004001L) != 0L) {
                    androidx.databinding.ObservableField opponentScoreField;
                    if (h2hBannerVm != null) {
                        opponentScoreField = h2hBannerVm.getOpponentScore();
                    } else {
                        opponentScoreField = null;
                    }
                    updateRegistration(0, opponentScoreField);
                    Integer opponentScoreValue = opponentScoreField != null ? (Integer) opponentScoreField.get() : null;
                    // Appending to an empty builder turns the boxed score into text: a score of 42
                    // becomes "42". A missing field or empty value yields the text "null", because
                    // StringBuilder appends a null reference that way.
                    opponentScoreText = new StringBuilder("").append(opponentScoreValue).toString();
                } else {
                    opponentScoreText = null;
                }
                if ((dirtyFlags & 0x3004008L) != 0L) {
                    androidx.databinding.ObservableField<String> selfTeamNameField;
                    if (h2hBannerVm != null) {
                        selfTeamNameField = h2hBannerVm.getSelfTeamName();
                    } else {
                        selfTeamNameField = null;
                    }
                    updateRegistration(3, selfTeamNameField);
                    if (selfTeamNameField != null) {
                        selfTeamName = selfTeamNameField.get();
                    } else {
                        selfTeamName = null;
                    }
                } else {
                    selfTeamName = null;
                }
                if ((dirtyFlags & 0x3004010L) != 0L) {
                    androidx.databinding.ObservableField shouldShowH2HBannerField;
                    if (h2hBannerVm != null) {
                        shouldShowH2HBannerField = h2hBannerVm.getShouldShowH2HBanner();
                    } else {
                        shouldShowH2HBannerField = null;
                    }
                    updateRegistration(4, shouldShowH2HBannerField);
                    if (shouldShowH2HBannerField != null) {
                        shouldShowH2HBanner = (Boolean) shouldShowH2HBannerField.get();
                    } else {
                        shouldShowH2HBanner = null;
                    }
                } else {
                    shouldShowH2HBanner = null;
                }
                if ((dirtyFlags & 0x3004020L) != 0L) {
                    androidx.databinding.ObservableField selfWinningField;
                    if (h2hBannerVm != null) {
                        selfWinningField = h2hBannerVm.isSelfWinning();
                    } else {
                        selfWinningField = null;
                    }
                    updateRegistration(5, selfWinningField);
                    if (selfWinningField != null) {
                        isSelfWinning = (Boolean) selfWinningField.get();
                    } else {
                        isSelfWinning = null;
                    }
                } else {
                    isSelfWinning = null;
                }
                if ((dirtyFlags & 0x3004080L) != 0L) {
                    androidx.databinding.ObservableField backgroundField;
                    if (h2hBannerVm != null) {
                        backgroundField = h2hBannerVm.getBackground();
                    } else {
                        backgroundField = null;
                    }
                    updateRegistration(7, backgroundField);
                    // safeUnbox maps a null Integer to 0, so a missing background field or value
                    // gives color 0.
                    h2hBackground = androidx.databinding.ViewDataBinding.safeUnbox(backgroundField != null
                            ? (Integer) backgroundField.get() : null);
                } else {
                    h2hBackground = 0;
                }
                if ((dirtyFlags & 0x3004100L) != 0L) {
                    androidx.databinding.ObservableField opponentScoreFontColorField;
                    if (h2hBannerVm != null) {
                        opponentScoreFontColorField = h2hBannerVm.getOpponentScoreFontColor();
                    } else {
                        opponentScoreFontColorField = null;
                    }
                    updateRegistration(8, opponentScoreFontColorField);
                    opponentScoreFontColor = androidx.databinding.ViewDataBinding.safeUnbox(opponentScoreFontColorField != null
                            ? (Integer) opponentScoreFontColorField.get() : null);
                } else {
                    opponentScoreFontColor = 0;
                }
                if ((dirtyFlags & 0x3004200L) != 0L) {
                    androidx.databinding.ObservableField opponentWinningField;
                    if (h2hBannerVm != null) {
                        opponentWinningField = h2hBannerVm.isOpponentWinning();
                    } else {
                        opponentWinningField = null;
                    }
                    updateRegistration(9, opponentWinningField);
                    if (opponentWinningField != null) {
                        isOpponentWinning = (Boolean) opponentWinningField.get();
                    } else {
                        isOpponentWinning = null;
                    }
                } else {
                    isOpponentWinning = null;
                }
                if ((dirtyFlags & 0x3006000L) != 0L) {
                    androidx.databinding.ObservableField selfScoreField;
                    if (h2hBannerVm != null) {
                        selfScoreField = h2hBannerVm.getSelfScore();
                    } else {
                        selfScoreField = null;
                    }
                    updateRegistration(13, selfScoreField);
                    Integer selfScoreValue = selfScoreField != null ? (Integer) selfScoreField.get() : null;
                    // Same conversion as the opponent score: a self score of 7 becomes "7", and a
                    // null becomes the text "null".
                    selfScoreText = new StringBuilder("").append(selfScoreValue).toString();
                } else {
                    selfScoreText = null;
                }
                // The banner click handler has no observable of its own. It is read only when the
                // banner object, the view model or the whole binding is dirty.
                if ((dirtyFlags & 0x3004000L) != 0L && h2hBannerVm != null) {
                    onH2HClicked = h2hBannerVm.getOnH2HClicked();
                } else {
                    onH2HClicked = null;
                }
                // Mask 0x3044000 combines the self score font color bit 0x40000, which both its
                // field and banner property id 69 set, with the banner object bit.
                if ((dirtyFlags & 0x3044000L) != 0L) {
                    androidx.databinding.ObservableField selfScoreFontColorField;
                    if (h2hBannerVm != null) {
                        selfScoreFontColorField = h2hBannerVm.getSelfScoreFontColor();
                    } else {
                        selfScoreFontColorField = null;
                    }
                    updateRegistration(18, selfScoreFontColorField);
                    selfScoreFontColor = androidx.databinding.ViewDataBinding.safeUnbox(selfScoreFontColorField != null
                            ? (Integer) selfScoreFontColorField.get() : null);
                } else {
                    selfScoreFontColor = 0;
                }
                if ((dirtyFlags & 0x3204000L) != 0L) {
                    androidx.databinding.ObservableField<String> opponentTeamNameField;
                    if (h2hBannerVm != null) {
                        opponentTeamNameField = h2hBannerVm.getOpponentTeamName();
                    } else {
                        opponentTeamNameField = null;
                    }
                    updateRegistration(21, opponentTeamNameField);
                    if (opponentTeamNameField != null) {
                        opponentTeamName = opponentTeamNameField.get();
                    } else {
                        opponentTeamName = null;
                    }
                } else {
                    opponentTeamName = null;
                }
            } else {
                onH2HClicked = null;
                opponentTeamName = null;
                opponentScoreText = null;
                selfTeamName = null;
                shouldShowH2HBanner = null;
                isOpponentWinning = null;
                isSelfWinning = null;
                selfScoreText = null;
                selfScoreFontColor = 0;
                h2hBackground = 0;
                opponentScoreFontColor = 0;
            }
            if ((dirtyFlags & 0x3008000L) != 0L) {
                // read viewModel.shouldShowBottomAcceptance
                androidx.databinding.ObservableBoolean shouldShowBottomAcceptanceField;
                if (viewModel != null) {
                    shouldShowBottomAcceptanceField = viewModel.getShouldShowBottomAcceptance();
                } else {
                    shouldShowBottomAcceptanceField = null;
                }
                updateRegistration(15, shouldShowBottomAcceptanceField);
                if (shouldShowBottomAcceptanceField != null) {
                    shouldShowBottomAcceptance = shouldShowBottomAcceptanceField.get();
                } else {
                    shouldShowBottomAcceptance = false;
                }
            } else {
                shouldShowBottomAcceptance = false;
            }
            // The mask is taken before the branch bits are added. Those bits lie above bit 25, so
            // adding them never changes this mask's result later.
            long inputbarDirty = dirtyFlags & 0x3010000L;
            if (inputbarDirty != 0L) {
                // read viewModel.shouldShowChatInputbar
                androidx.databinding.ObservableBoolean shouldShowChatInputbarField;
                if (viewModel != null) {
                    shouldShowChatInputbarField = viewModel.getShouldShowChatInputbar();
                } else {
                    shouldShowChatInputbarField = null;
                }
                updateRegistration(16, shouldShowChatInputbarField);
                if (shouldShowChatInputbarField != null) {
                    shouldShowChatInputbar = shouldShowChatInputbarField.get();
                } else {
                    shouldShowChatInputbar = false;
                }
                if (inputbarDirty != 0L) {
                    // mark which branch of the input bar condition has to be evaluated
                    long flagsWithBranch;
                    long branchBit;
                    // Bits 0x20000000 and 0x80000000 mean the bar may show; 0x10000000 and
                    // 0x40000000 mean it may not. They exist only in the local copy and decide
                    // below whether the disabled state is read at all.
                    if (shouldShowChatInputbar) {
                        flagsWithBranch = dirtyFlags | 0x20000000L;
                        branchBit = 2147483648L;
                    } else {
                        flagsWithBranch = dirtyFlags | 0x10000000L;
                        branchBit = 1073741824L;
                    }
                    dirtyFlags = flagsWithBranch | branchBit;
                }
            } else {
                shouldShowChatInputbar = false;
            }
            if ((dirtyFlags & 0x3020000L) != 0L) {
                // read viewModel.shouldShowBottomStateLoader
                androidx.databinding.ObservableBoolean shouldShowBottomStateLoaderField;
                if (viewModel != null) {
                    shouldShowBottomStateLoaderField = viewModel.getShouldShowBottomStateLoader();
                } else {
                    shouldShowBottomStateLoaderField = null;
                }
                updateRegistration(17, shouldShowBottomStateLoaderField);
                if (shouldShowBottomStateLoaderField != null) {
                    shouldShowBottomStateLoader = shouldShowBottomStateLoaderField.get();
                } else {
                    shouldShowBottomStateLoader = false;
                }
            } else {
                shouldShowBottomStateLoader = false;
            }
            if ((dirtyFlags & 0x3080000L) != 0L) {
                // read viewModel.shouldShowBottomCTA
                androidx.databinding.ObservableBoolean shouldShowBottomCTAField;
                if (viewModel != null) {
                    shouldShowBottomCTAField = viewModel.getShouldShowBottomCTA();
                } else {
                    shouldShowBottomCTAField = null;
                }
                updateRegistration(19, shouldShowBottomCTAField);
                if (shouldShowBottomCTAField != null) {
                    shouldShowBottomCTA = shouldShowBottomCTAField.get();
                } else {
                    shouldShowBottomCTA = false;
                }
            } else {
                shouldShowBottomCTA = false;
            }
            if ((dirtyFlags & 0x3100000L) != 0L) {
                // read viewModel.chatInputbarVM
                if (viewModel != null) {
                    chatInputbarVM = viewModel.getChatInputbarVM();
                } else {
                    chatInputbarVM = null;
                }
                // The input bar VM is itself registered under id 20, so a whole-object change on
                // it sets 0x100000. That reassigns the VM to both bars.
                updateRegistration(20, chatInputbarVM);
            } else {
                chatInputbarVM = null;
            }
            // 0x3c00840 joins the chat window VM's own bit 0x800000 with its shouldShowReaction
            // (0x40), longPressOption (0x400000) and reactions (0x800) bits.
            if ((dirtyFlags & 0x3c00840L) != 0L) {
                // read viewModel.baseChatWindowVM
                if (viewModel != null) {
                    baseChatWindowVM = viewModel.getBaseChatWindowVM();
                } else {
                    baseChatWindowVM = null;
                }
                updateRegistration(23, baseChatWindowVM);
                // The overlay listener comes from a plain getter. It is read only when the chat
                // window VM object itself, the view model or the whole binding changed.
                if ((dirtyFlags & 0x3800000L) != 0L && baseChatWindowVM != null) {
                    reactionOverlayListener = baseChatWindowVM.getReactionOverlayListener();
                } else {
                    reactionOverlayListener = null;
                }
                // shouldShowReaction and the long-press option are read together because
                // showReactionView needs both. A change to either rereads and re-registers both.
                if ((dirtyFlags & 0x3c00040L) != 0L) {
                    androidx.databinding.ObservableBoolean shouldShowReactionField;
                    androidx.databinding.ObservableField<ReactionViewPositionData> longPressOption;
                    if (baseChatWindowVM != null) {
                        shouldShowReactionField = baseChatWindowVM.getShouldShowReaction();
                        longPressOption = baseChatWindowVM.getLongPressOption();
                    } else {
                        shouldShowReactionField = null;
                        longPressOption = null;
                    }
                    updateRegistration(6, shouldShowReactionField);
                    updateRegistration(22, longPressOption);
                    // A missing field counts as not showing reactions, and a missing long-press
                    // field gives null position data.
                    shouldShowReaction = shouldShowReactionField != null ? shouldShowReactionField.get() : false;
                    longPressData = longPressOption != null ? longPressOption.get() : null;
                } else {
                    longPressData = null;
                    shouldShowReaction = false;
                }
                // When this mask is clear, reactions keeps its initial null, and the apply step
                // that uses it is skipped by the same mask.
                if ((dirtyFlags & 0x3800800L) != 0L) {
                    if (baseChatWindowVM != null) {
                        reactions = baseChatWindowVM.getReactions();
                    } else {
                        reactions = null;
                    }
                    updateRegistration(11, reactions);
                }
            } else {
                baseChatWindowVM = null;
                longPressData = null;
                reactionOverlayListener = null;
                shouldShowReaction = false;
            }
        } else {
            // Nothing observed changed, so every value gets a default; none of them is written,
            // because every apply mask is a subset of the skipped outer mask.
            chatToolbarVM = null;
            reactionOverlayListener = null;
            onReject = null;
            baseChatWindowVM = null;
            onH2HClicked = null;
            shouldShowH2HBanner = null;
            reactions = null;
            longPressData = null;
            chatInputbarVM = null;
            onBlocked = null;
            onAccept = null;
            description = null;
            ctaText = null;
            onCTAClicked = null;
            messageText = null;
            isOpponentWinning = null;
            isSelfWinning = null;
            opponentTeamName = null;
            opponentScoreText = null;
            selfTeamName = null;
            selfScoreText = null;
            shouldShowChatInputbar = false;
            shouldShowReaction = false;
            h2hBackground = 0;
            selfScoreFontColor = 0;
            opponentScoreFontColor = 0;
            backgroundColor = 0;
            shouldShowBottomAcceptance = false;
            shouldShowBottomCTA = false;
            shouldShowBottomStateLoader = false;
            shouldShowCTA = false;
            messageTextColor = 0;
            ctaColor = 0;
        }
        boolean oneToOneChatDisabled;
        boolean inputBarEnabled;
        // 0xa0000000 covers both may-show bits, so the disabled flag is read only when the input
        // bar may show. It has no registration, so a change to it alone does not trigger a rebind.
        // It is refreshed only when the input-bar flag, the view model or the whole binding is
        // rebound.
        if ((dirtyFlags & 0xa0000000L) != 0L) {
            // read viewModel.oneToOneChatDisabled
            if (viewModel != null) {
                oneToOneChatDisabled = viewModel.isOneToOneChatDisabled();
            } else {
                oneToOneChatDisabled = false;
            }
            // 0x20000000 is set exactly when 0x80000000 is, so inside this block inputBarEnabled
            // is always the inverse of the disabled flag.
            if ((dirtyFlags & 0x20000000L) != 0L) {
                inputBarEnabled = !oneToOneChatDisabled;
            } else {
                inputBarEnabled = false;
            }
        } else {
            oneToOneChatDisabled = false;
            inputBarEnabled = false;
        }
        long inputbarFlags = dirtyFlags & 0x3010000L;
        int emptyBarVisibility;
        int inputBarVisibility;
        // Worked case: if shouldShowChatInputbar is false, both flags stay false and both bars
        // become GONE, even for a disabled chat. If it is true, exactly one of the two bars
        // becomes VISIBLE.
        if (inputbarFlags != 0L) {
            // the input bar shows when allowed and enabled, the empty bar when allowed and disabled
            if (!shouldShowChatInputbar) {
                inputBarEnabled = false;
            }
            if (!shouldShowChatInputbar) {
                oneToOneChatDisabled = false;
            }
            if (inputbarFlags != 0L) {
                dirtyFlags |= inputBarEnabled ? 8589934592L : 4294967296L;
            }
            if ((dirtyFlags & 0x3010000L) != 0L) {
                dirtyFlags |= oneToOneChatDisabled ? 134217728L : 67108864L;
            }
            // Both visibilities are derived from the same two flags, so the input bar and the
            // empty bar are never VISIBLE at once.
            inputBarVisibility = inputBarEnabled ? View.VISIBLE : View.GONE;
            emptyBarVisibility = oneToOneChatDisabled ? View.VISIBLE : View.GONE;
        } else {
            // Zero is only a placeholder. The visibilities are applied only under the same
            // 0x3010000 mask, so in this branch they are never written to a view.
            emptyBarVisibility = 0;
            inputBarVisibility = 0;
        }
        // From here on, views are written, each under the same mask its value was read under. A
        // default assigned in a skipped read branch therefore never reaches a view.
        if ((dirtyFlags & 0x3800000L) != 0L) {
            // The chat window include gets its VM here and applies it to its own views when
            // executeBindingsOn runs it at the end.
            this.mbaseWindow.setBaseChatWindowVm(baseChatWindowVM);
            ChatReactionOverlayViewKt.setChatReactionOverlayListener(this.reactionOverlay, reactionOverlayListener);
        }
        if ((dirtyFlags & 0x3004010L) != 0L) {
            // The banner visibility receives the boxed Boolean from the banner field as is,
            // including null when the field is missing or empty.
            common.BindingAdaptersKt.setVisibility(this.h2hBannerLayout, shouldShowH2HBanner);
            ChatReactionOverlayViewKt.setAvailableReaction(this.reactionOverlay, shouldShowH2HBanner);
        }
        if ((dirtyFlags & 0x3004000L) != 0L) {
            // The handler is read and applied only under the banner object mask, so it refreshes
            // whenever the banner VM is replaced.
            common.BindingAdaptersKt.setOnClick(this.h2hBannerLayout, onH2HClicked);
        }
        if ((dirtyFlags & 0x3004080L) != 0L) {
            // h2hBackground is 0 when the field or its value is missing, and that 0 is passed to
            // the background adapter unchanged.
            ViewCommonsBindingAdapters.setBackgroundColor(this.h2hBannerCard, h2hBackground);
        }
        if ((dirtyFlags & 0x3010000L) != 0L) {
            // The roots of the two included bars are shown or hidden directly; each include keeps
            // its own content bindings.
            this.mbottomBar.getRoot().setVisibility(inputBarVisibility);
            this.mbottomEmptyBar.getRoot().setVisibility(emptyBarVisibility);
        }
        if ((dirtyFlags & 0x3100000L) != 0L) {
            // Both bars receive the same input bar VM, whichever one is currently visible.
            this.mbottomBar.setChatInputbarVm(chatInputbarVM);
            this.mbottomEmptyBar.setChatInputbarVm(chatInputbarVM);
        }
        if ((dirtyFlags & 0x3008000L) != 0L) {
            // The primitive is boxed because this visibility adapter is called with a Boolean
            // everywhere in this class.
            common.BindingAdaptersKt.setVisibility(this.acceptanceContainer, Boolean.valueOf(shouldShowBottomAcceptance));
        }
        if ((0x3800800L & dirtyFlags) != 0L) {
            // Passes the reaction list, observed under id 11, to the overlay. Adding or removing
            // items marks bit 0x800 and reapplies it.
            ChatReactionOverlayViewKt.setAvailableReaction(this.reactionOverlay, reactions);
        }
        if ((0x3800040L & dirtyFlags) != 0L) {
            // The overlay's visibility follows shouldShowReaction alone; a missing field leaves it
            // at false.
            common.BindingAdaptersKt.setVisibility(this.reactionOverlay, Boolean.valueOf(shouldShowReaction));
        }
        if ((0x3c00040L & dirtyFlags) != 0L) {
            // Runs under the chat window VM, view model, long-press and reaction-visibility bits
            // together, so the overlay gets its position data and show flag in one call whenever
            // either changes.
            ChatReactionOverlayViewKt.showReactionView(this.reactionOverlay, longPressData, shouldShowReaction);
        }
        if ((dirtyFlags & 0x3000000L) != 0L) {
            // The toolbar include receives its VM only when the view model or the whole binding is
            // rebound, because the toolbar VM is read under that mask alone.
            this.mtoolbar.setChatToolbarVm(chatToolbarVM);
        }
        if ((dirtyFlags & 0x3000400L) != 0L) {
            // The accept, reject and block handlers and the description are written together, just
            // as they were read together from the acceptance VM.
            common.BindingAdaptersKt.setOnClick(this.rejectText, onReject);
            common.BindingAdaptersKt.setOnClick(this.blockText, onBlocked);
            common.BindingAdaptersKt.setOnClick(this.acceptText, onAccept);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, description);
        }
        if ((dirtyFlags & 0x3000004L) != 0L) {
            // convertColorToDrawable wraps the color int in a drawable. With no bottom info the
            // color is 0, which as an ARGB value is fully transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomCtaLayout,
                    androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctaTextView, ctaText);
            // With no bottom info, the CTA and message colors are 0, which Android treats as fully
            // transparent text.
            this.ctaTextView.setTextColor(ctaColor);
            // The CTA's own visibility comes from the bottom info, while the whole bottom layout's
            // visibility comes separately from shouldShowBottomCTA below.
            common.BindingAdaptersKt.setVisibility(this.ctaTextView, Boolean.valueOf(shouldShowCTA));
            common.BindingAdaptersKt.setOnClick(this.ctaTextView, onCTAClicked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, messageText);
            this.messageTextView.setTextColor(messageTextColor);
        }
        if ((0x3080000L & dirtyFlags) != 0L) {
            // Uses its own bit 0x80000, so toggling the bottom area does not rewrite its texts or
            // colors.
            common.BindingAdaptersKt.setVisibility(this.bottomCtaLayout, Boolean.valueOf(shouldShowBottomCTA));
        }
        if ((dirtyFlags & 0x3020000L) != 0L) {
            common.BindingAdaptersKt.setVisibility(this.stateLoaderContainer, Boolean.valueOf(shouldShowBottomStateLoader));
        }
        if ((0x3004200L & dirtyFlags) != 0L) {
            // Each crown's visibility takes the boxed Boolean straight from its banner field, so a
            // null value reaches the adapter as null.
            common.BindingAdaptersKt.setVisibility(this.opponentCrown, isOpponentWinning);
        }
        if ((0x3004020L & dirtyFlags) != 0L) {
            common.BindingAdaptersKt.setVisibility(this.selfCrown, isSelfWinning);
        }
        if ((0x3204000L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamName, opponentTeamName);
        }
        // The opponent score's text and color have separate bits (0x1 and 0x100), so a color
        // change does not rewrite the text, and the reverse.
        if ((0x3004100L & dirtyFlags) != 0L) {
            this.score.setTextColor(opponentScoreFontColor);
        }
        if ((dirtyFlags & 0x3004001L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, opponentScoreText);
        }
        if ((dirtyFlags & 0x3004008L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selfTeam, selfTeamName);
        }
        if ((0x3006000L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selfScore, selfScoreText);
        }
        if ((dirtyFlags & 0x3044000L) != 0L) {
            this.selfScore.setTextColor(selfScoreFontColor);
        }
        // The includes run last, after this pass has handed them their view models, so they bind
        // the new values in the same pass as the parent.
        executeBindingsOn(mtoolbar);
        executeBindingsOn(mbaseWindow);
        executeBindingsOn(mbottomBar);
        executeBindingsOn(mbottomEmptyBar);
    }
}
