/*
 * Drives an exit-or-block confirmation dialog. initializeVM builds the view model from the
 * resource provider, the current groupInvitorName and the social config taken from socialFeature.
 * Each of the three button callbacks posts an ExitAction view event whose code matches one of the
 * public constants. groupInvitorName starts empty, and initializeVM reads whatever value it holds
 * at that moment, so it must be set before the view model is built.
 */
package com.app.dream11.chat.presenters;

import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;

import o.BasePresenter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.ExitAction;
import o.ResourceProvider;
import app.SocialChatSwitchesKt;
import app.SocialChatViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ExitOrBlockUserPresenter extends BasePresenter<ExitOrBlockUserVM> implements ExitOrBlockUserVM.ExitOrBlockUserHandler {
    /**
     * These codes are the first argument of ExitAction in the handlers below, which pass the
     * literals 0, 1 and 2 rather than these constants, so both places have to change together.
     */
    public static final int ON_CANCEL_CLICKED = 2;
    public static final int ON_EXIT_BLOCK_CLICKED = 1;
    public static final int ON_EXIT_CLICKED = 0;
    public static final Companion Companion = new Companion(null);
    private final ResourceProvider resourceProvider;
    private final SocialChatViewModel socialFeature;
    private String groupInvitorName;

    public final ResourceProvider getResourceProvider() {
        return resourceProvider;
    }

    public final SocialChatViewModel getSocialFeature() {
        return socialFeature;
    }

    public final String getGroupInvitorName() {
        return this.groupInvitorName;
    }

    public final void setGroupInvitorName(String groupInvitorName) {
        Intrinsics.checkNotNullParameter(groupInvitorName, "<set-?>");
        this.groupInvitorName = groupInvitorName;
    }

    public ExitOrBlockUserPresenter(ResourceProvider resourceProvider, SocialChatViewModel socialFeature) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(socialFeature, "socialFeature");
        this.resourceProvider = resourceProvider;
        this.socialFeature = socialFeature;
        // Starts as "" rather than null, so a view model built before the setter runs gets an
        // empty name. The setter also rejects null.
        this.groupInvitorName = "";
    }

    @Override
    public ExitOrBlockUserVM initializeVM() {
        return new ExitOrBlockUserVM(this, this.resourceProvider, this.groupInvitorName, SocialChatSwitchesKt.getSocialConfig(this.socialFeature));
    }

    @Override
    public void onExitClicked() {
        // Code 0 is ON_EXIT_CLICKED. The second argument is null in all three handlers.
        postViewEvent(new ExitAction(0, null));
    }

    @Override
    public void onExitBlockClicked() {
        postViewEvent(new ExitAction(1, null));
    }

    @Override
    public void onCancelClicked() {
        postViewEvent(new ExitAction(2, null));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
