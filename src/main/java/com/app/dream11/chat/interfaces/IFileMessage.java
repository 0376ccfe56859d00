package com.app.dream11.chat.interfaces;

/**
 * A message that carries an uploaded file.
 */
public interface IFileMessage extends IMessage {
    String getFileUrl();

    void setFileUrl(String fileUrl);

    boolean isImageFile();
}
