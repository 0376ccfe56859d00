package com.app.dream11.chat.viewmodels;

import o.Callback;
import o.ChatResult;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable holder: the three callbacks and the description are checked once in the constructor
 * and never change.
 */
public final class OneToOneChatAcceptanceVM {

    private final Callback<ChatResult> onReject;
    private final Callback<ChatResult> onAccept;
    private final Callback<ChatResult> onBlocked;
    private final String description;

    public OneToOneChatAcceptanceVM(
            Callback<ChatResult> onReject,
            final Callback<ChatResult> onAccept,
            final Callback<ChatResult> onBlocked,
            final String description) {
        // All checks run before any field is assigned, so no half-built instance is kept.
        Intrinsics.checkNotNullParameter(onReject, "onReject");
        Intrinsics.checkNotNullParameter(onAccept, "onAccept");
        Intrinsics.checkNotNullParameter(onBlocked, "onBlocked");
        Intrinsics.checkNotNullParameter(description, "description");
        this.onReject = onReject;
        this.onAccept = onAccept;
        this.onBlocked = onBlocked;
        this.description = description;
    }

    public final Callback<ChatResult> getOnReject() {
        return this.onReject;
    }

    public final Callback<ChatResult> getOnAccept() {
        return this.onAccept;
    }

    public final Callback<ChatResult> getOnBlocked() {
        return this.onBlocked;
    }

    public final String getDescription() {
        return this.description;
    }
}
