package com.app.dream11.chat.interfaces;

/**
 * A message of a type this version of the app can't show.
 */
public interface IUnsupportedMessages extends IMessage {
}
