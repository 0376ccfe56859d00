package com.app.dream11.chat.models;

/**
 * Where a message is on its way to the server.
 */
public enum ChatMessageState {
    PENDING,
    SENT,
    FAILED
}
