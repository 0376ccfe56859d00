/*
 * Bindable state for one reaction in a list. It holds the reaction in an observable field and a
 * self-reaction flag that starts false, so bound views update when either one changes.
 */
package com.app.dream11.chat.reaction;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import o.Reaction;
import kotlin.jvm.internal.Intrinsics;

public final class ChatReactionItemVM extends BaseObservable {
    private final IReactionListener handler;
    private final ObservableBoolean isSelfReaction;
    private final ObservableField<Reaction> reaction;

    public ChatReactionItemVM(Reaction reaction, IReactionListener handler) {
        Intrinsics.checkNotNullParameter(reaction, "reaction");
        // The handler is not null-checked, unlike the reaction, so it may be null.
        this.handler = handler;
        this.isSelfReaction = new ObservableBoolean(false);
        this.reaction = new ObservableField<>(reaction);
    }

    public final IReactionListener getHandler() {
        return this.handler;
    }

    public final ObservableBoolean isSelfReaction() {
        return this.isSelfReaction;
    }

    public final ObservableField<Reaction> getReaction() {
        return this.reaction;
    }
}
