/*
 * Builds the display state for the message quoted inside a chat reply: the preview text, the
 * sender label, and flags that decide whether an image or a GIF/sticker is shown. The constructor
 * derives the text and the sender label once, from the ReplyMessage and string resources, so their
 * getters return fixed values. getHasImage and getShouldShowGif instead re-read the message on
 * every call. Touches on the quoted view go to an inner IMessageViewTouchListener, which forwards
 * long presses, double taps and single clicks to the optional ReplyMessageHandler.
 */
package com.app.dream11.chat.viewmodels;

import android.view.MotionEvent;

import com.app.dream11.R;
import com.app.dream11.chat.models.ReplyMessage;
import com.giphy.sdk.ui.GPHContentType;

import o.ResourceProvider;
import common.StringUtils;
import common.Validator;

public final class ReplyToMessageVM {
    private final ReplyMessage replyToMessage;
    private final boolean isSentBySelf;
    private final ReplyMessageHandler replyMessageHandler;
    /**
     * Set when the custom type equals "GIF_STICKER_MESSAGE". It keeps GIF and sticker replies out
     * of the image preview in getHasImage.
     */
    private final boolean messageHasGifSticker;
    private final String messageText;
    private final String senderName;
    private final ResourceProvider resourceProvider;
    private final IMessageViewTouchListener viewLongPressListener;

    public ReplyToMessageVM(
            ReplyMessage replyToMessage,
            boolean isSentBySelf,
            ResourceProvider resourceProvider,
            ReplyMessageHandler replyMessageHandler) {
        Validator.checkParameter(replyToMessage, "replyToMessage");
        Validator.checkParameter(resourceProvider, "resourceProvider");
        this.replyToMessage = replyToMessage;
        this.isSentBySelf = isSentBySelf;
        this.resourceProvider = resourceProvider;
        this.replyMessageHandler = replyMessageHandler;
        this.messageHasGifSticker =
                Validator.areEqual(
                        replyToMessage.getCustomType(),
                        "GIF_STICKER_MESSAGE");
        String messageText1;
        // The branches are checked in order. An unsupported reply wins over every type check, and
        // the image type is tested before the GIF/sticker flag, so a message matching both gets
        // the image prefix.
        if (!replyToMessage.isSupportedReplyMessage()) {
            messageText1 = resourceProvider.getString(R.string.unsupported_reply_message);
        } else if (isFileImageMessage()) {
            // Image replies are prefixed with a camera emoji
            if (StringUtils.isEmpty(replyToMessage.getMessageText())) {
                // With no caption, the prefix is followed by the localized image label, so the
                // preview is never just the prefix.
                messageText1 =
                        "\uD83D\uDCF7 " + resourceProvider.getString(R.string.str_image);
            } else {
                messageText1 = "\uD83D\uDCF7 " + replyToMessage.getMessageText();
            }
        } else if (messageHasGifSticker) {
            // GIFs get a film projector emoji, stickers a collision emoji
            String stickerIcon =
                    Validator.areEqual(replyToMessage.getMediaType(), GPHContentType.gif.name())
                            ? "\uD83D\uDCFD"
                            : "\uD83D\uDCA5";
            messageText1 = stickerIcon + " " + replyToMessage.getMessageText();
        } else {
            // Plain replies use the quoted text as it is, with no prefix.
            messageText1 = replyToMessage.getMessageText();
        }
        this.messageText = messageText1;
        String senderName;
        // The sender rules follow the text rules. An unsupported reply gets a placeholder name, a
        // reply to one's own message gets the localized "you" label, and any other reply gets the
        // quoted sender's nickname.
        if (!replyToMessage.isSupportedReplyMessage()) {
            senderName = resourceProvider.getString(R.string.unsupported_reply_sender_name);
        } else if (isSentBySelf) {
            senderName = resourceProvider.getString(R.string.you_with_colon);
        } else {
            // This is reached only for supported replies not sent by self, and it needs
            // getSenderReply() to return a sender.
            senderName = replyToMessage.getSenderReply().getNickName();
        }
        this.senderName = senderName;
        // Each event reads the handler through the getter, and a null handler turns the event into
        // a no-op.
        this.viewLongPressListener = new IMessageViewTouchListener() {
            @Override
            public void onMessageLongPressed(MotionEvent event) {
                Validator.checkParameter(event, "event");
                ReplyMessageHandler replyMessageHandlerLocal =
                        ReplyToMessageVM.this.getReplyMessageHandler();
                if (replyMessageHandlerLocal != null) {
                    replyMessageHandlerLocal.onReplyLongClicked(event);
                }
            }

            @Override
            public void onMessageDoubleTapped(MotionEvent event) {
                Validator.checkParameter(event, "event");
                ReplyMessageHandler replyMessageHandlerLocal =
                        ReplyToMessageVM.this.getReplyMessageHandler();
                if (replyMessageHandlerLocal != null) {
                    replyMessageHandlerLocal.onReplyDoubleTapped(event);
                }
            }

            @Override
            public void onMessageSingleClicked(MotionEvent event) {
                Validator.checkParameter(event, "event");
                ReplyMessageHandler replyMessageHandlerLocal =
                        ReplyToMessageVM.this.getReplyMessageHandler();
                if (replyMessageHandlerLocal != null) {
                    // Single clicks drop the MotionEvent. Only long presses and double taps pass
                    // it on.
                    replyMessageHandlerLocal.onReplyMessageClicked();
                }
            }
        };
    }

    public final ReplyMessage getReplyToMessage() {
        return this.replyToMessage;
    }

    public final boolean isSentBySelf() {
        return this.isSentBySelf;
    }

    public final ReplyMessageHandler getReplyMessageHandler() {
        return this.replyMessageHandler;
    }

    public final boolean getMessageHasGifSticker() {
        return this.messageHasGifSticker;
    }

    public final String getMessageText() {
        return this.messageText;
    }

    /**
     * Either of two custom type strings counts, so both plain image files and image replies get
     * the camera prefix.
     */
    private final boolean isFileImageMessage() {
        return Validator.areEqual(
                this.replyToMessage.getCustomType(),
                "FILE_IMAGE_REPLY_MESSAGE")
                || Validator.areEqual(
                        this.replyToMessage.getCustomType(),
                        "FILE_IMAGE");
    }

    public final String getSenderName() {
        return this.senderName;
    }

    public final boolean getHasImage() {
        // For example, a supported reply with path "a.jpg" that is not a GIF/sticker returns true.
        // The same path on a GIF/sticker or on an unsupported reply returns false, as does a null
        // or empty path.
        CharSequence messageFilePath = this.replyToMessage.getMessageFilePath();
        return messageFilePath != null && messageFilePath.length() != 0
                && !this.messageHasGifSticker
                && this.replyToMessage.isSupportedReplyMessage();
    }

    public final boolean getShouldShowGif() {
        // An unsupported GIF/sticker returns false here, and its preview text falls back to the
        // unsupported placeholder.
        return this.messageHasGifSticker && this.replyToMessage.isSupportedReplyMessage();
    }

    public final String getFilePath() {
        // The path is returned as stored, without the checks made in getHasImage.
        return this.replyToMessage.getMessageFilePath();
    }

    public final IMessageViewTouchListener getViewLongPressListener() {
        return this.viewLongPressListener;
    }

    /**
     * Receives the gestures forwarded from the quoted view. The constructor accepts a null
     * handler, so callers may omit it.
     */
    public interface ReplyMessageHandler {
        void onReplyDoubleTapped(MotionEvent event);

        void onReplyLongClicked(MotionEvent event);

        void onReplyMessageClicked();
    }
}
