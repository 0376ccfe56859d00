/*
 * Abstract base for chat message models, built from a Sendbird BaseMessage. The constructor copies
 * the creation time, message id, custom type and data string out of that message, pre-formats the
 * creation time for display, and keeps the source message for later use. Subclasses supply the
 * sender and message text, which convertToReplyMessage reads to build a ReplyMessage snapshot for
 * quoting. getReactionData works only on the Sendbird message passed to it, not on any field here.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IFileMessage;
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.interfaces.ITextMessage;
import com.app.dream11.chat.reaction.ChatReactionData;
import com.app.dream11.chat.reaction.ChatReactionModel;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.Reaction;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.List;

import o.TimestampFormatter;

public abstract class BaseChatMessage implements IMessage {
    /**
     * Source message from the SDK; the copied fields below can be changed through setters without
     * affecting it.
     */
    private BaseMessage sendbirdBaseMessage;
    private String customType;
    private long messageId;
    private String data;
    private long messageTimestamp;
    private String readableTimestamp;
    private ReplyMessage parentMessage;

    public BaseChatMessage(BaseMessage baseMessage) {
        // The readable form is computed once here, so a later setMessageTimestamp does not refresh
        // it; the two must be set together if either changes.
        this.readableTimestamp =
                TimestampFormatter.formatTimestamp(baseMessage.getCreatedAt());
        this.messageTimestamp = baseMessage.getCreatedAt();
        this.messageId = baseMessage.getMessageId();
        this.customType = baseMessage.getCustomType();
        this.data = baseMessage.getData();
        this.sendbirdBaseMessage = baseMessage;
    }

    @Override
    public String getReadableTimestamp() {
        return readableTimestamp;
    }

    @Override
    public void setReadableTimestamp(String readableTimestamp) {
        this.readableTimestamp = readableTimestamp;
    }

    @Override
    public long getMessageTimestamp() {
        return messageTimestamp;
    }

    @Override
    public void setMessageTimestamp(long messageTimestamp) {
        this.messageTimestamp = messageTimestamp;
    }

    @Override
    public long getMessageId() {
        return messageId;
    }

    @Override
    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    @Override
    public String getCustomType() {
        return customType;
    }

    @Override
    public void setCustomType(String customType) {
        this.customType = customType;
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public void setData(String data) {
        this.data = data;
    }

    @Override
    public ReplyMessage getParentMessage() {
        return parentMessage;
    }

    @Override
    public void setParentMessage(ReplyMessage replyMessage) {
        parentMessage = replyMessage;
    }

    @Override
    public BaseMessage getSendbirdBaseMessage() {
        return sendbirdBaseMessage;
    }

    @Override
    public void setSendbirdBaseMessage(BaseMessage baseMessage) {
        sendbirdBaseMessage = baseMessage;
    }

    @Override
    public ReplyMessage convertToReplyMessage() {
        // Only text and file messages can be quoted; every other kind returns null.
        if (this instanceof ITextMessage || this instanceof IFileMessage) {
            // Any exception thrown while reading the fields or building the reply is swallowed and
            // reported as null, the same as "cannot be quoted".
            try {
                // A message with no sender is never quotable, so the null checks on sender further
                // down never see null.
                if (getSender() == null) return null;
                String messageCustomType = getCustomType();
                long messageId = getMessageId();
                long messageTimestamp = getMessageTimestamp();
                String messageText = getMessage();
                String mediaType = null;
                String mediaId = null;
                String mediaUrl = null;
                // GIF or sticker messages fill all three media fields; other file messages fill
                // only the URL from the file; plain text leaves all three null.
                if (this instanceof IGifStickerMediaMessage) {
                    mediaType = ((IGifStickerMediaMessage) this).getMediaType();
                    mediaId = ((IGifStickerMediaMessage) this).getMediaId();
                    mediaUrl = ((IGifStickerMediaMessage) this).getMediaUrl();
                } else {
                    IFileMessage fileMessage = this instanceof IFileMessage ? (IFileMessage) this : null;
                    if (fileMessage != null) {
                        mediaUrl = fileMessage.getFileUrl();
                    }
                }
                IChatUser sender = getSender();
                String senderId = sender != null ? sender.getUserId() : null;
                // Missing id and team name become empty strings, while the encrypted metadata and
                // profile picture are passed on as they are, possibly null.
                if (senderId == null) senderId = "";

                String senderTeamName = sender != null ? sender.getTeamName() : null;
                if (senderTeamName == null) senderTeamName = "";

                String senderEncryptedMetaData = sender != null ? sender.getEncryptedMetaData() : null;
                String senderEncryptedProfilePic = sender != null ? sender.getEncryptedProfilePic() : null;

                ReplyMessageSender replyMessageSender = new ReplyMessageSender(senderId, senderTeamName,
                        senderEncryptedMetaData,
                        senderEncryptedProfilePic);
                return new ReplyMessage(1, messageCustomType,
                        messageText, mediaUrl,
                        messageId, messageTimestamp, replyMessageSender, mediaType, mediaId);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public ChatReactionData getReactionData(BaseMessage baseMessage) {
        // Returns null both for a null message and for one without reactions, so callers never get
        // an empty reaction list.
        if (baseMessage != null) {
            List<Reaction> sendbirdReactions = baseMessage.getReactions();
            if (sendbirdReactions == null || sendbirdReactions.isEmpty()) return null;
            // One model per Sendbird reaction, in the SDK's order, each holding the reaction key
            // and the ids of the users who reacted.
            List<ChatReactionModel> reactions = new ArrayList<>(sendbirdReactions.size());
            for (Reaction reaction : sendbirdReactions) {
                reactions.add(new ChatReactionModel(reaction.getKey(), reaction.getUserIds()));
            }
            // When the SDK reports no current user, the id handed to ChatReactionData is null.
            User sendbirdUser = SendbirdChat.getCurrentUser();
            String userId = sendbirdUser != null ? sendbirdUser.getUserId() : null;
            return new ChatReactionData(reactions, userId);
        }
        return null;
    }
}
