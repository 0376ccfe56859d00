/*
 * Wraps a Sendbird AdminMessage and turns its data JSON into a display line for membership events.
 * The constructor reads "type" and "reason" to set messageType (1 for joins and promotions, -1 for
 * leaves and demotions, otherwise left at 0). It then rewrites the text from the "users" array,
 * showing "You" when the current Sendbird user appears in it. Sender fields start unset, the state
 * starts as SENT and the local id is empty.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IAdminMessage;
import com.app.dream11.chat.interfaces.IChatUser;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.message.AdminMessage;
import com.sendbird.android.user.User;

import o.LinkPreview;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class ChatAdminMessage extends BaseChatMessage implements IAdminMessage {
    private final String localId;
    private String senderName;
    private String senderId;
    private String senderTeamName;
    private ChatMessageState messageState;
    private IChatUser sender;
    private LinkPreview linkPreview;
    /**
     * Left at the default 0 when the event is not a join, leave or recognised role change.
     */
    private int messageType;
    private String message;

    public ChatAdminMessage(AdminMessage adminMessage) {
        super(adminMessage);
        messageState = ChatMessageState.SENT;
        message = adminMessage.getMessage();
        localId = "";
        // Bad or null data JSON, or a user entry without "nickname" or "user_id", lands in the
        // catch below; a messageType already set before the failure is kept.
        try {
            JSONObject jsonObject = new JSONObject(adminMessage.getData());
            String type = jsonObject.optString("type", "");
            String reason = jsonObject.optString("reason", "");
            // 1 for joins and promotions to admin, -1 for leaves and demotions
            if (Intrinsics.areEqual(type, "USER_JOIN") || (Intrinsics.areEqual(type, "USER_ROLE_CHANGE") &&
                            Intrinsics.areEqual(reason, "USER_TO_OPERATOR"))) {
                setMessageType(1);
            } else if (Intrinsics.areEqual(type, "USER_LEAVE") ||
                    (Intrinsics.areEqual(type, "USER_ROLE_CHANGE") && Intrinsics.areEqual(reason,
                            "OPERATOR_TO_USER"))) {
                setMessageType(-1);
            }

            // Without a "users" array, or with an empty one, the admin message's own text is kept.
            if (jsonObject.has("users")) {
                JSONArray users = jsonObject.getJSONArray("users");

                if (users.length() > 0) {
                    // The display name always comes from the first user entry.
                    String nickName = new JSONObject(jsonObject.getJSONArray("users")
                            .get(0).toString()).getString("nickname");

                    boolean isCurrentUser = false;
                    // Stops at the first entry whose user_id matches the current user; with no
                    // current user the flag stays false.
                    for (int i = 0; i < users.length(); i++) {
                        JSONObject userJson;
                        userJson = new JSONObject(jsonObject.getJSONArray("users")
                                .get(i).toString());
                        String id = userJson.getString("user_id");
                        if (SendbirdChat.getCurrentUser() != null) {
                            User u = SendbirdChat.getCurrentUser();
                            String userId = u != null ? u.getUserId() : null;
                            if (Intrinsics.areEqual(userId, id)) {
                                isCurrentUser = true;
                                break;
                            }
                        }
                    }

                    // A role change is rewritten only for exactly one user; other reasons keep the
                    // original text, and the early return skips the join and leave handling.
                    if (Intrinsics.areEqual(type, "USER_ROLE_CHANGE") && users.length() == 1) {
                        if (Intrinsics.areEqual(reason, "USER_TO_OPERATOR")) {
                            setMessage(nickName + " is now a group admin");
                        } else if (Intrinsics.areEqual(reason, "OPERATOR_TO_USER")) {
                            setMessage(nickName + " is no longer a group admin");
                        }
                        return;
                    }
                    if (Intrinsics.areEqual(type, "USER_JOIN")) {
                        // "You" is used if the current user appears anywhere in the list, even
                        // when the nickname came from another entry.
                        String actor = isCurrentUser ? "You" : nickName;
                        if (users.length() == 1) {
                            setMessage(actor + " joined");
                        } else if (users.length() - 2 >= 1) {
                            int extraCount = users.length() - 1;
                            setMessage(actor + " and " + extraCount + " others joined");
                        } else {
                            setMessage(actor + " and 1 other joined");
                        }
                        return;
                    } else if (Intrinsics.areEqual(type, "USER_LEAVE") && users.length() == 1) {
                        String actor = isCurrentUser ? "You" : nickName;
                        String action = " left";
                        setMessage(actor + action);
                    }
                }
            }
        } catch (Exception e) {
            // On any parse error the original text is put back, undoing a partial rewrite.
            setMessage(adminMessage.getMessage());
        }
    }

    @Override
    public ChatMessageState getMessageState() {
        return messageState;
    }

    @Override
    public void setMessageState(ChatMessageState messageState) {
        this.messageState = messageState;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getSenderName() {
        return senderName;
    }

    @Override
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public String getSenderId() {
        return senderId;
    }

    @Override
    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    @Override
    public String getSenderTeamName() {
        return senderTeamName;
    }

    @Override
    public void setSenderTeamName(String senderTeamName) {
        this.senderTeamName = senderTeamName;
    }

    @Override
    public String getLocalId() {
        return localId;
    }

    @Override
    public IChatUser getSender() {
        return sender;
    }

    @Override
    public void setSender(IChatUser sender) {
        this.sender = sender;
    }

    @Override
    public LinkPreview getLinkPreview() {
        return linkPreview;
    }

    @Override
    public void setLinkPreview(LinkPreview linkPreview) {
        this.linkPreview = linkPreview;
    }

    @Override
    public int getMessageType() {
        return messageType;
    }

    @Override
    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
