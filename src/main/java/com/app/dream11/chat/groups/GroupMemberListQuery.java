/*
 * Wraps a Sendbird MemberListQuery as an RxJava Observable. Each subscription calls query.next
 * once, maps the returned members to IGroupUser through the data extractor, emits them as one list
 * and completes. Errors are converted by the same extractor before they reach the subscriber.
 * hasMoreMember reads the same query, so callers can keep calling fetchMemberList while it returns
 * true.
 */
package com.app.dream11.chat.groups;

import com.app.dream11.chat.ISendbirdDataExtractor;
import com.app.dream11.chat.interfaces.IChatGroupMemberList;
import com.app.dream11.chat.interfaces.IGroupUser;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.query.MemberListQuery;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import kotlin.collections.CollectionsKt;

public final class GroupMemberListQuery implements IChatGroupMemberList {
    private final MemberListQuery query;
    private final ISendbirdDataExtractor dataExtractor;

    public GroupMemberListQuery(MemberListQuery query, ISendbirdDataExtractor dataExtractor) {
        this.query = query;
        this.dataExtractor = dataExtractor;
    }

    @Override
    public Observable<List<IGroupUser>> fetchMemberList() {
        // Observable.create defers the work: nothing is fetched until someone subscribes, and
        // every new subscription issues another next call on the shared query.
        Observable<List<IGroupUser>> impl = Observable.create((ObservableOnSubscribe<List<IGroupUser>>) emitter -> {
            query.next((list, ex) -> {
                // An error wins over any list passed with it, and is dropped silently if the
                // subscriber has already disposed.
                if (ex != null && !emitter.isDisposed()) {
                    emitter.onError((Throwable) dataExtractor.mapErrorFromSendbird((Throwable) ex));
                    emitter.onComplete();
                } else if (list != null) {
                    // Checking disposal before mapping skips the conversion work for a subscriber
                    // that has gone away.
                    if (emitter.isDisposed()) {
                        return;
                    }

                    // Page order is kept: a page of 20 members becomes a list of 20 IGroupUser in
                    // the same order.
                    List<IGroupUser> collection = new ArrayList<>();
                    for (Member member : list) {
                        collection.add(dataExtractor.getGroupUser(member));
                    }

                    emitter.onNext(collection);
                    emitter.onComplete();
                } else if (!emitter.isDisposed()) {
                    // no result and no error: emit an empty list
                    emitter.onNext(CollectionsKt.emptyList());
                    emitter.onComplete();
                }

            });
        });
        return impl;
    }

    @Override
    public boolean hasMoreMember() {
        // Delegates to the wrapped query, so the answer reflects whatever fetches have already run
        // through it.
        return query.getHasNext();
    }
}
