package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;

/**
 * A chat window's page (a group's or a one-to-one chat's): the message list and the input bar that
 * the window presenter and fragment drive.
 */
public interface IChattableVM {
    BaseChatWindowVM getBaseChatWindowVM();

    ChatWindowInputBarVM chatInputbarVM();
}
