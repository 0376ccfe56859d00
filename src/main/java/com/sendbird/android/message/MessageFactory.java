/*
 * Turns server payloads, received commands and send requests into concrete message objects. For
 * incoming JSON, the channel overload writes channel_url and channel_type into the payload and
 * reads "type". It resolves that string to a MessageType and dispatches to UserMessage,
 * FileMessage, MultipleFilesMessage or AdminMessage, returning null when the type is missing or
 * unknown. Received commands take the same path and come back marked SUCCEEDED. The remaining
 * methods build pending messages from create params, pending copies of existing messages aimed at
 * a target channel, and scheduled messages for group channels.
 */
package com.sendbird.android.message;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.message.MessageType;
import com.sendbird.android.internal.network.commands.Command;
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.params.FileMessageCreateParams;
import com.sendbird.android.params.MultipleFilesMessageCreateParams;
import com.sendbird.android.params.ScheduledBaseMessageCreateParams;
import com.sendbird.android.params.ScheduledFileMessageCreateParams;
import com.sendbird.android.params.ScheduledUserMessageCreateParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageFactory {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Used when the type string is already known. A string that MessageType cannot resolve is
         * logged at dev level and yields null instead of an exception, so every caller must expect
         * null.
         */
        public final BaseMessage createMessage$sendbird_release(SendbirdContext sendbirdContext, ChannelManager channelManager, String messageType, JsonObject jsonObject) {
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(messageType, "messageType");
            Intrinsics.checkNotNullParameter(jsonObject, "payload");
            MessageType from = MessageType.Companion.from(messageType);
            if (from != null) {
                return createMessage(sendbirdContext, channelManager, from, jsonObject);
            }
            Logger.dev("Discard a command: " + messageType, new Object[0]);
            return null;
        }

        /**
         * This changes the caller's payload: channel_url and channel_type are written into it
         * before parsing and replace any values already there, so the message built from it
         * carries the given channel.
         */
        public final BaseMessage createMessage$sendbird_release(SendbirdContext sendbirdContext, ChannelManager channelManager, JsonObject jsonObject, String channelUrl, ChannelType channelType) {
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(jsonObject, "obj");
            Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
            jsonObject.addProperty("channel_url", channelUrl);
            String channelTypeValue;
            // If channelType is null, or its value is null, the GROUP value is written instead.
            if (channelType == null || (channelTypeValue = channelType.getValue()) == null) {
                channelTypeValue = ChannelType.GROUP.getValue();
            }
            jsonObject.addProperty("channel_type", channelTypeValue);
            // A payload without a string "type" field cannot be dispatched, so it is logged and
            // null is returned.
            String stringOrNull = JsonObjectExtensionsKt.getStringOrNull(jsonObject, "type");
            if (stringOrNull != null) {
                return createMessage$sendbird_release(sendbirdContext, channelManager, stringOrNull, jsonObject);
            }
            Logger.dev("createMessage() with unknown message type : " + jsonObject, new Object[0]);
            return null;
        }

        /**
         * The message is built from the params and the group channel, not from a server payload.
         * Only the user and file scheduled param types are matched; any other
         * ScheduledBaseMessageCreateParams subtype reaches the throw below.
         */
        public final BaseMessage createScheduledMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, GroupChannel groupChannel, ScheduledBaseMessageCreateParams scheduledBaseMessageCreateParams) {
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(groupChannel, "channel");
            Intrinsics.checkNotNullParameter(scheduledBaseMessageCreateParams, "params");
            if (scheduledBaseMessageCreateParams instanceof ScheduledUserMessageCreateParams) {
                return new UserMessage(sendbirdContext, channelManager, (BaseChannel) groupChannel, (ScheduledUserMessageCreateParams) scheduledBaseMessageCreateParams);
            }
            if (scheduledBaseMessageCreateParams instanceof ScheduledFileMessageCreateParams) {
                return new FileMessage(sendbirdContext, channelManager, (BaseChannel) groupChannel, (ScheduledFileMessageCreateParams) scheduledBaseMessageCreateParams);
            }
            throw new NoWhenBranchMatchedException();
        }

        /**
         * Each handled MessageType maps to one class; a constant without a case here throws
         * NoWhenBranchMatchedException.
         */
        private final BaseMessage createMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, MessageType messageType, JsonObject jsonObject) {
            switch (messageType) {
                case USER_MESSAGE:
                    return new UserMessage(sendbirdContext, channelManager, jsonObject);
                case FILE_MESSAGE: {
                    // Two or more files, or an explicit flag, make a multiple-files message.
                    JsonArray jsonArrayOrNull = JsonObjectExtensionsKt.getJsonArrayOrNull(jsonObject, "files");
                    BaseFileMessage baseFileMessage = null;
                    boolean booleanOrDefault = JsonObjectExtensionsKt.getBooleanOrDefault(jsonObject, "is_multiple_files_message", false);
                    // For example, a "files" array of 3 entries gives MultipleFilesMessage. One
                    // entry with is_multiple_files_message true also gives MultipleFilesMessage.
                    // One entry without the flag, or no "files" array at all, leaves
                    // baseFileMessage null and falls back to FileMessage.
                    if (jsonArrayOrNull != null && jsonArrayOrNull.size() >= 2) {
                        baseFileMessage = new MultipleFilesMessage(sendbirdContext, channelManager, jsonObject);
                    } else if (booleanOrDefault) {
                        baseFileMessage = new MultipleFilesMessage(sendbirdContext, channelManager, jsonObject);
                    }
                    return baseFileMessage == null ? new FileMessage(sendbirdContext, channelManager, jsonObject) : baseFileMessage;
                }
                case ADMIN_MESSAGE:
                    return new AdminMessage(sendbirdContext, channelManager, jsonObject);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Only a ReceiveSBCommand is turned into a message; any other command, including null,
         * gives null. The command type's enum name serves as the type string. A message built from
         * a received command is marked SUCCEEDED.
         */
        public final BaseMessage createMessage$sendbird_release(SendbirdContext sendbirdContext, ChannelManager channelManager, Command command) {
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            if (!(command instanceof ReceiveSBCommand)) {
                return null;
            }
            ReceiveSBCommand receiveSBCommand = (ReceiveSBCommand) command;
            BaseMessage message = createMessage$sendbird_release(sendbirdContext, channelManager, receiveSBCommand.getCommandType().name(), receiveSBCommand.getJson$sendbird_release());
            if (message != null) {
                message.setSendingStatus$sendbird_release(SendingStatus.SUCCEEDED);
            }
            return message;
        }

        /**
         * The first argument is the params being sent. They are handed to the UserMessage
         * constructor along with the channel the message will belong to.
         */
        public final UserMessage createPendingMessage$sendbird_release(UserMessageCreateParams userMessageCreateParams, SendbirdContext sendbirdContext, ChannelManager channelManager, BaseChannel baseChannel) {
            Intrinsics.checkNotNullParameter(userMessageCreateParams, "<this>");
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(baseChannel, "channel");
            return new UserMessage(sendbirdContext, channelManager, baseChannel, userMessageCreateParams);
        }

        public final FileMessage createPendingMessage$sendbird_release(FileMessageCreateParams fileMessageCreateParams, SendbirdContext sendbirdContext, ChannelManager channelManager, BaseChannel baseChannel) {
            Intrinsics.checkNotNullParameter(fileMessageCreateParams, "<this>");
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(baseChannel, "channel");
            return new FileMessage(sendbirdContext, channelManager, baseChannel, fileMessageCreateParams);
        }

        /**
         * As the MultipleFilesMessage constructor shows, the result has a fresh request id, the
         * current time, the current user as sender with their role in the channel, PENDING status
         * and an empty file list.
         */
        public final MultipleFilesMessage createPendingMessage$sendbird_release(MultipleFilesMessageCreateParams multipleFilesMessageCreateParams, SendbirdContext sendbirdContext, ChannelManager channelManager, BaseChannel baseChannel) {
            Intrinsics.checkNotNullParameter(multipleFilesMessageCreateParams, "<this>");
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(baseChannel, "channel");
            return new MultipleFilesMessage(sendbirdContext, channelManager, baseChannel, multipleFilesMessageCreateParams);
        }

        /**
         * The copy is placed in targetChannel, which may differ from the source message's channel.
         * The constructor that takes the original message builds the new instance.
         */
        public final UserMessage createCopiedPendingMessage$sendbird_release(UserMessage userMessage, SendbirdContext sendbirdContext, ChannelManager channelManager, BaseChannel baseChannel) {
            Intrinsics.checkNotNullParameter(userMessage, "<this>");
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(baseChannel, "targetChannel");
            return new UserMessage(sendbirdContext, channelManager, baseChannel, userMessage);
        }

        public final FileMessage createCopiedPendingMessage$sendbird_release(FileMessage fileMessage, SendbirdContext sendbirdContext, ChannelManager channelManager, BaseChannel baseChannel) {
            Intrinsics.checkNotNullParameter(fileMessage, "<this>");
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(baseChannel, "targetChannel");
            return new FileMessage(sendbirdContext, channelManager, baseChannel, fileMessage);
        }

        /**
         * The copy gets its own request id and PENDING status, reuses the original's uploaded
         * files, and gets params rebuilt from those files.
         */
        public final MultipleFilesMessage createCopiedPendingMessage$sendbird_release(MultipleFilesMessage multipleFilesMessage, SendbirdContext sendbirdContext, ChannelManager channelManager, BaseChannel baseChannel) {
            Intrinsics.checkNotNullParameter(multipleFilesMessage, "<this>");
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(baseChannel, "targetChannel");
            return new MultipleFilesMessage(sendbirdContext, channelManager, baseChannel, multipleFilesMessage);
        }
    }

    /**
     * Static wrapper that lets Java callers reach the channel-aware overload without going through
     * Companion; it returns null in the same cases.
     */
    public static final BaseMessage createMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, JsonObject jsonObject, String channelUrl, ChannelType channelType) {
        return Companion.createMessage$sendbird_release(sendbirdContext, channelManager, jsonObject, channelUrl, channelType);
    }
}
