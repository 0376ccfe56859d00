/*
 * Paged source of group members, fetched as lists, with a check for whether more remain.
 */
package com.app.dream11.chat.interfaces;

import java.util.List;

import io.reactivex.Observable;

public interface IChatGroupMemberList {

  Observable<List<IGroupUser>> fetchMemberList();

  boolean hasMoreMember();
}
