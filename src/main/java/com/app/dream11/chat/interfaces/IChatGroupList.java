/*
 * Paged source of chat groups that can fetch, report whether more groups remain, and dispose.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.groups.ChannelData;

import io.reactivex.Observable;

public interface IChatGroupList {

  Observable<ChannelData> fetchGroupList();

  boolean hasMoreGroups();

  void dispose();
}
