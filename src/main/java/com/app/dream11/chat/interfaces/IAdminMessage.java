package com.app.dream11.chat.interfaces;

/**
 * A message the server posts about the channel, such as a join or a leave.
 */
public interface IAdminMessage extends IMessage {
    int getMessageType();

    void setMessageType(int messageType);
}
