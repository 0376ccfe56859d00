/*
 * The view model is the only bindable variable, and the subclass implements setViewModel. Two
 * included layouts are held under their general types, ChatWindowBinding and ChatInputBarBinding,
 * and are exposed through getters that cast them to concrete binding classes.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.garmeza.design.textview.D11TextView;


/**
 * The DM window's views (fragment_one_to_one_chat_window, bound by o.OneToOneChatBindingImpl): the
 * toolbar, the head-to-head band, the messages, the request's accept/reject/block bar, the notice
 * in place of the input bar, the input bar and the reactions overlay, bound to a OneToOneChatVM.
 */
public abstract class OneToOneChatBinding extends ViewDataBinding {
    public final LinearLayout toolbarContainer;
    public final FrameLayout inputBarContainer;
    /**
     * This field is kept under its base type, so any ChatWindowBinding is accepted here, and the
     * narrowing happens only when it is read.
     */
    protected final ChatWindowBinding mbaseWindow;
    public final ConstraintLayout h2hBannerLayout;
    public final ConstraintLayout h2hBannerCard;
    protected final ChatInputBarBinding mbottomBar;
    public final LinearLayout acceptanceContainer;
    public final ChatReactionOverlayView reactionOverlay;
    public final D11TextView teamName;
    public final D11TextView score;
    public final D11TextView selfTeam;
    public final D11TextView selfScore;
    public final D11TextView description;
    public final D11TextView ctaTextView;
    public final D11TextView messageTextView;

    @Bindable
    protected OneToOneChatVM mViewModel;

    /**
     * The constructor only stores each argument in the field of the same role. Seven parameters
     * share the D11TextView type, so passing two of them in swapped order still compiles and binds
     * the wrong view.
     */
    protected OneToOneChatBinding(Object component, View root, int localFieldCount, LinearLayout toolbarContainer,
                                  FrameLayout inputBarContainer, ChatWindowBinding baseWindow,
                                  ConstraintLayout h2hBannerLayout, ConstraintLayout h2hBannerCard,
                                  ChatInputBarBinding bottomBar, LinearLayout acceptanceContainer,
                                  ChatReactionOverlayView reactionOverlay, D11TextView teamName, D11TextView score,
                                  D11TextView selfTeam, D11TextView selfScore, D11TextView description,
                                  D11TextView ctaTextView, D11TextView messageTextView) {
        super(component, root, localFieldCount);
        this.toolbarContainer = toolbarContainer;
        this.inputBarContainer = inputBarContainer;
        this.mbaseWindow = baseWindow;
        this.h2hBannerLayout = h2hBannerLayout;
        this.h2hBannerCard = h2hBannerCard;
        this.mbottomBar = bottomBar;
        this.acceptanceContainer = acceptanceContainer;
        this.reactionOverlay = reactionOverlay;
        this.teamName = teamName;
        this.score = score;
        this.selfTeam = selfTeam;
        this.selfScore = selfScore;
        this.description = description;
        this.ctaTextView = ctaTextView;
        this.messageTextView = messageTextView;
    }

    /**
     * Left abstract, so how a view model reaches mViewModel is decided by the subclass.
     */
    public abstract void setViewModel(OneToOneChatVM viewModel);

    /** The messages (layout_chat_window). */
    public ChatWindowLayoutBinding getChatWindowBinding() {
        // Throws ClassCastException if mbaseWindow is some other ChatWindowBinding, and returns
        // null if the field is null.
        return (ChatWindowLayoutBinding) mbaseWindow;
    }

    /** The input bar (layout_chat_input_bar). */
    public ChatWindowInputBarBinding getInputBinding() {
        // Same rule as getChatWindowBinding: the cast fails unless mbottomBar is a
        // ChatWindowInputBarBinding, and a null field gives null.
        return (ChatWindowInputBarBinding) mbottomBar;
    }
}
