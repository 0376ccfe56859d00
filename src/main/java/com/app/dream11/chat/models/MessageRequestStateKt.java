/*
 * Maps SDK sending statuses onto the app's three message states; the file and text message
 * wrappers call it when they are built.
 */
package com.app.dream11.chat.models;

import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.SendingStatus;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;


public final class MessageRequestStateKt {

    public static final ChatMessageState getMessageState(BaseMessage message, SendingStatus requestState) {
        Intrinsics.checkNotNullParameter(message, "<this>");
        Intrinsics.checkNotNullParameter(requestState, "requestState");
        ChatMessageState chatMessageState;


        // SUCCEEDED gives SENT. PENDING, NONE and SCHEDULED all give PENDING. FAILED and CANCELED
        // both give FAILED, so a canceled send shows as failed.
        switch (requestState) {
            case SUCCEEDED:
                chatMessageState = ChatMessageState.SENT;
                break;
            case PENDING:
                chatMessageState = ChatMessageState.PENDING;
                break;
            case FAILED:
                chatMessageState = ChatMessageState.FAILED;
                break;
            case NONE:
                chatMessageState = ChatMessageState.PENDING;
                break;
            case CANCELED:
                chatMessageState = ChatMessageState.FAILED;
                break;
            case SCHEDULED:
                chatMessageState = ChatMessageState.PENDING;
                break;
            // Any status not matched above throws instead of returning a state, so an unlisted
            // value fails at run time.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return chatMessageState;

    }
}
