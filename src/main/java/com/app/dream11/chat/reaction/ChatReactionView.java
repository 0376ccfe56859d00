/*
 * An image view for one chat reaction. It shows the reaction's drawable stretched to its bounds
 * and raised by a dimension-resource elevation. Each tap passes the reaction to the supplied
 * callback and then performs haptic feedback on the tapped view.
 */
package com.app.dream11.chat.reaction;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.app.dream11.reaction.views.ReactionView;

import kotlin.jvm.functions.Function1;
import o.Reaction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.app.dream11Pro.R;

public final class ChatReactionView extends ReactionView {
    private final Function1<Reaction, Unit> block;

    public final Function1<Reaction, Unit> getBlock() {
        return this.block;
    }

    public ChatReactionView(Context context, Reaction reaction, Function1<? super Reaction, Unit> function1) {
        super(context, reaction);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(reaction, "reaction");
        Intrinsics.checkNotNullParameter(function1, "block");
        // The cast only narrows the declared type. A function that accepts a supertype of Reaction
        // can take a Reaction.
        this.block = (Function1<Reaction, Unit>) function1;
        setScaleType(ImageView.ScaleType.FIT_XY);
        // reaction image elevation dimension
        setElevation((float) getResources().getDimensionPixelSize(R.dimen.chat_reaction_elevation));
        setImageResource(reaction.getImageRes());
        setOnClickListener((View view) -> {
            // Invokes the block parameter, which holds the same callback as the field, with the
            // reaction given at construction.
            block.invoke(reaction);
            view.performHapticFeedback(1, 2);
        });
    }
}
