/*
 * Abstract base for file-bearing messages that passes each way of building a message on to
 * BaseMessage. One way builds a message from a JSON payload. The others build a locally created
 * message from a channel, request id, creation time, sender and sending status, and can optionally
 * be seeded from another message. Subclasses must supply copy$sendbird_release to produce a new
 * message of their own type.
 */
package com.sendbird.android.message;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.main.SendbirdContext;
import com.google.gson.JsonObject;
import com.sendbird.android.user.Sender;

import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class BaseFileMessage extends BaseMessage {
    private BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, JsonObject jsonObject) {
        super(sendbirdContext, channelManager, jsonObject);
    }

    // The marker parameter only tells these public constructors apart from the private ones.
    public BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, JsonObject jsonObject, DefaultConstructorMarker marker) {
        this(sendbirdContext, channelManager, jsonObject);
    }

    /**
     * Subclasses use this overload to build a message from another message's data; it forwards all
     * of its arguments unchanged to the private eight-argument constructor.
     */
    public BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, BaseChannel baseChannel, String requestId, long createdAt, Sender sender, SendingStatus sendingStatus, BaseMessage baseMessage, DefaultConstructorMarker marker) {
        this(sendbirdContext, channelManager, baseChannel, requestId, createdAt, sender, sendingStatus, baseMessage);
    }

    public BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, BaseChannel baseChannel, String requestId, long createdAt, Sender sender, SendingStatus sendingStatus, DefaultConstructorMarker marker) {
        this(sendbirdContext, channelManager, baseChannel, requestId, createdAt, sender, sendingStatus);
    }

    /**
     * The private constructors call straight into BaseMessage, so this class adds no state of its
     * own on any path.
     */
    private BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, BaseChannel baseChannel, String requestId, long createdAt, Sender sender, SendingStatus sendingStatus) {
        super(sendbirdContext, channelManager, baseChannel, requestId, createdAt, sender, sendingStatus);
    }

    private BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, BaseChannel baseChannel, String requestId, long createdAt, Sender sender, SendingStatus sendingStatus, BaseMessage baseMessage) {
        super(sendbirdContext, channelManager, baseChannel, requestId, createdAt, sender, sendingStatus, baseMessage);
    }

    /**
     * MultipleFilesMessage implements this by rebuilding itself from its own toJson output and
     * then copying its extras map into the new instance.
     */
    public abstract BaseFileMessage copy$sendbird_release();
}
