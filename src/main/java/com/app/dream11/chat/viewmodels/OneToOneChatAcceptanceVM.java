/*
 * Immutable holder pairing a description string with reject, accept and block callbacks. The
 * constructor rejects null for any of the four values, and the getters return them unchanged. The
 * callbacks are only stored, never invoked here, so running them on the right user action is up to
 * the code that reads them.
 */
package com.app.dream11.chat.viewmodels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OneToOneChatAcceptanceVM {

    private final Function0<Unit> onReject;
    private final Function0<Unit> onAccept;
    private final Function0<Unit> onBlocked;
    private final String description;

    public OneToOneChatAcceptanceVM(
            Function0<Unit> onReject,
            final Function0<Unit> onAccept,
            final Function0<Unit> onBlocked,
            final String description) {
        // Every check runs before any field is assigned, so a null argument throws and no partly
        // built instance is ever returned.
        Intrinsics.checkNotNullParameter(onReject, "onReject");
        Intrinsics.checkNotNullParameter(onAccept, "onAccept");
        Intrinsics.checkNotNullParameter(onBlocked, "onBlocked");
        Intrinsics.checkNotNullParameter(description, "description");
        this.onReject = onReject;
        this.onAccept = onAccept;
        this.onBlocked = onBlocked;
        this.description = description;
    }

    public final Function0<Unit> getOnReject() {
        return this.onReject;
    }

    public final Function0<Unit> getOnAccept() {
        return this.onAccept;
    }

    public final Function0<Unit> getOnBlocked() {
        return this.onBlocked;
    }

    public final String getDescription() {
        return this.description;
    }
}
