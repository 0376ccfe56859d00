/*
 * Bundles the window, toolbar, input bar and banner view models of a one-to-one chat and holds the
 * bindable state of its bottom area. Assigning a channel through setOneToOneChatChannel is the one
 * path that pushes data outward. It hands the channel to the window model, copies its name and
 * profile URL into the toolbar, and loads its draft into the input bar. The bottom CTA, the
 * acceptance model and the visibility flags start empty or false and are only exposed here, for
 * other code to set and for layouts to observe.
 */
package com.app.dream11.chat.viewmodels;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChattableVM;
import com.app.dream11.chat.interfaces.IOneToOneChatChannel;
import com.app.dream11.ui.databinding.RxObservableField;

import o.DefaultArgsMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OneToOneChatVM implements IChattableVM {

    private final BaseChatWindowVM chatWindowVM;
    private final ChatToolbarVM chatToolbarVM;
    private final ChatWindowInputBarVM chatInputbarVM;
    private final H2hBannerVm h2hBannerVm;
    /**
     * Fixed at construction; the mask constructor makes it false when omitted.
     */
    private final boolean isOneToOneChatDisabled;
    /**
     * The only mutable field: null until a channel is set, and it can be set back to null.
     */
    private IOneToOneChatChannel oneToOneChatChannel;
    private final RxObservableField<OneToOneChatBottomInfo> bottomCTA;
    private final ObservableBoolean shouldShowBottomCTA;
    private final ObservableField<OneToOneChatAcceptanceVM> oneToOneChatAcceptanceVM;
    private final ObservableBoolean shouldShowBottomAcceptance;
    private final ObservableBoolean shouldShowChatInputbar;
    private final ObservableBoolean shouldShowBottomStateLoader;

    public OneToOneChatVM(BaseChatWindowVM chatWindowVM,
                          ChatToolbarVM chatToolbarVM,
                          ChatWindowInputBarVM chatInputbarVM,
                          H2hBannerVm h2hBannerVm,
                          boolean isOneToOneChatDisabled) {
        Intrinsics.checkNotNullParameter(chatWindowVM, "chatWindowVM");
        Intrinsics.checkNotNullParameter(chatToolbarVM, "chatToolbarVM");
        Intrinsics.checkNotNullParameter(chatInputbarVM, "chatInputbarVM");
        Intrinsics.checkNotNullParameter(h2hBannerVm, "h2hBannerVm");
        this.chatWindowVM = chatWindowVM;
        this.chatToolbarVM = chatToolbarVM;
        this.chatInputbarVM = chatInputbarVM;
        this.h2hBannerVm = h2hBannerVm;
        this.isOneToOneChatDisabled = isOneToOneChatDisabled;
        this.bottomCTA = new RxObservableField<>(null, 1, null);
        this.shouldShowBottomCTA = new ObservableBoolean(false);
        this.oneToOneChatAcceptanceVM = new ObservableField<>();
        this.shouldShowBottomAcceptance = new ObservableBoolean(false);
        this.shouldShowChatInputbar = new ObservableBoolean(false);
        this.shouldShowBottomStateLoader = new ObservableBoolean(false);
    }

    // Default-argument constructor: bit 0x10 of the mask means isOneToOneChatDisabled was omitted.
    public OneToOneChatVM(BaseChatWindowVM baseChatWindowVM, ChatToolbarVM chatToolbarVM, ChatWindowInputBarVM chatWindowInputBarVM, H2hBannerVm h2hBannerVm, boolean z, int i, DefaultArgsMarker defaultConstructorMarker) {
        // With i = 16 the passed z is ignored and the flag is false; with i = 0, z passes through;
        // other mask bits change nothing.
        this(baseChatWindowVM, chatToolbarVM, chatWindowInputBarVM, h2hBannerVm, (i & 16) != 0 ? false : z);
    }

    public final BaseChatWindowVM getChatWindowVM() {
        return this.chatWindowVM;
    }

    public final ChatToolbarVM getChatToolbarVM() {
        return this.chatToolbarVM;
    }

    public final ChatWindowInputBarVM getChatInputbarVM() {
        return this.chatInputbarVM;
    }

    public final H2hBannerVm getH2hBannerVm() {
        return this.h2hBannerVm;
    }

    public final boolean isOneToOneChatDisabled() {
        return this.isOneToOneChatDisabled;
    }

    public final IOneToOneChatChannel getOneToOneChatChannel() {
        return oneToOneChatChannel;
    }

    /**
     * Passing null clears the toolbar title and picture and empties the input bar rather than
     * leaving the previous channel's values.
     */
    public final void setOneToOneChatChannel(final IOneToOneChatChannel oneToOneChannel) {
        // Must be stored first, because every following line reads the field rather than the
        // parameter.
        this.oneToOneChatChannel = oneToOneChannel;
        // The window model receives the same channel object, viewed through its IChatChannel
        // supertype.
        chatWindowVM.setChatChannel$app_proProdRelease((IChatChannel) oneToOneChannel);
        chatToolbarVM.getChatTitle().set(oneToOneChatChannel != null ? oneToOneChatChannel.getChannelName() : null);
        chatToolbarVM.getChatPic().set(oneToOneChatChannel != null ?
                oneToOneChatChannel.getChannelProfileUrl() : null);
        final ChatWindowInputBarVM chatInputbarVM = this.chatInputbarVM;
        final IOneToOneChatChannel oneToOneChatChannel = this.oneToOneChatChannel;
        // Falls back to an empty string when there is no channel or no draft, so the input bar
        // never gets null: a draft "hi" gives "hi", a null channel gives "".
        String str = "";
        if (oneToOneChatChannel != null) {
            final String draftedMessage = oneToOneChatChannel.getDraftedMessage();
            if (draftedMessage != null) {
                str = draftedMessage;
            }
        }
        // Replaces whatever text the input bar currently holds.
        chatInputbarVM.setTypedText(str);
    }

    @Override
    public BaseChatWindowVM getBaseChatWindowVM() {
        return chatWindowVM;
    }

    @Override
    public ChatWindowInputBarVM chatInputbarVM() {
        return chatInputbarVM;
    }

    public final RxObservableField<OneToOneChatBottomInfo> getBottomCTA() {
        return this.bottomCTA;
    }

    public final ObservableBoolean getShouldShowBottomCTA() {
        return this.shouldShowBottomCTA;
    }

    public final ObservableField<OneToOneChatAcceptanceVM> getOneToOneChatAcceptanceVM() {
        return this.oneToOneChatAcceptanceVM;
    }

    public final ObservableBoolean getShouldShowBottomAcceptance() {
        return this.shouldShowBottomAcceptance;
    }

    public final ObservableBoolean getShouldShowChatInputbar() {
        return this.shouldShowChatInputbar;
    }

    public final ObservableBoolean getShouldShowBottomStateLoader() {
        return this.shouldShowBottomStateLoader;
    }

}
