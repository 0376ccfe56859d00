/*
 * View model for the banner row of the chat list. When banners are enabled, fetchPromotion builds
 * arguments for a small chat banner and pushes them, paired with a loader flag, into a
 * BehaviorSubject for observers to act on. Whoever performs the fetch reports back through
 * promotionListener. That listener shows the row when content arrived and hides it when nothing
 * did. Visibility starts false, so the row stays hidden until a completion reports content.
 */
package com.app.dream11.chat.chatlist;

import android.util.Pair;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.core.service.graphql.api.type.Size;
import com.app.dream11.offer.PromotionFetchListener;

import io.reactivex.subjects.BehaviorSubject;
import o.ListUtils;
import common.PromotionArguments;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.ChatListCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ChatListBannerVM extends BaseObservable {

    /**
     * Not final because setPromotionVisibility can replace it. The listener reads this field each
     * time it is called, so completions after a replacement update the new field.
     */
    private ObservableField<Boolean> promotionVisibility;
    private final String source;
    /**
     * Each emitted pair holds the setLoader flag first and the request arguments second.
     */
    private final BehaviorSubject<Pair<Boolean, PromotionArguments>> fetchPromotions;
    private final PromotionFetchListener promotionListener;
    private final ChatListCallback listener;
    private final long scrollDuration;

    /**
     * The primary constructor assigns shouldShowBanners here, even though the field is declared
     * further down. Java allows this because declaration order does not matter for assigning a
     * final field in a constructor.
     */
    public ChatListBannerVM(boolean shouldShowBanners, ChatListCallback listener,
                            long scrollDuration) {
        super();
        this.shouldShowBanners = shouldShowBanners;
        this.listener = listener;
        this.scrollDuration = scrollDuration;

        promotionVisibility = new ObservableField<>(false);
        source = "chat_tab";
        BehaviorSubject<Pair<Boolean, PromotionArguments>> promotionFetchSubject =
                BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(promotionFetchSubject, "create<Pair<Boolean, " +
                "PromotionArguments>>()");
        fetchPromotions = promotionFetchSubject;
        promotionListener = new PromotionFetchListener() {

            @Override
            public void onPromotionFetchComplete(boolean noContent, boolean isEmpty) {
                // Only noContent decides visibility and isEmpty is ignored: true hides the row,
                // false shows it.
                promotionVisibility.set(!noContent);
            }
        };
    }

    private final boolean shouldShowBanners;

    public final boolean getShouldShowBanners() {
        return shouldShowBanners;
    }

    /**
     * Kotlin default-argument bridge constructor. Bit 0x2 of paramInt replaces listener with null,
     * and bit 0x4 replaces scrollDuration with 0. For example, paramInt 6 gives a null listener
     * and 0L.
     */
    public ChatListBannerVM(boolean shouldShowBanners, ChatListCallback listener,
                            long scrollDuration, int paramInt, DefaultConstructorMarker defaultArgsMarker) {
        this(shouldShowBanners, (paramInt & 0x2) != 0 ? null : listener,
                (paramInt & 0x4) != 0 ? 0L : scrollDuration);
    }

    public final ChatListCallback getListener() {
        return listener;
    }

    public final long getScrollDuration() {
        return scrollDuration;
    }

    public final ObservableField<Boolean> getPromotionVisibility() {
        return promotionVisibility;
    }

    /**
     * Passing null throws before anything is assigned, so promotionVisibility is never null.
     */
    public final void setPromotionVisibility(ObservableField<Boolean> objectObservableField) {
        Intrinsics.checkNotNullParameter(objectObservableField, "<set-?>");
        this.promotionVisibility = objectObservableField;
    }

    public final String getSource() {
        return source;
    }

    public final BehaviorSubject<Pair<Boolean, PromotionArguments>> getFetchPromotions() {
        return fetchPromotions;
    }

    public final PromotionFetchListener getPromotionListener() {
        return promotionListener;
    }

    public final void fetchPromotion(boolean setLoader) {
        // With banners disabled, nothing is emitted, so observers of fetchPromotions receive no
        // request from this call.
        if (shouldShowBanners) {
            // The request asks only for the CHAT_BANNER type, at SMALL size.
            PromotionArguments arguments =
                    PromotionArguments.builder().size(Size.SMALL)
                            .banners(ListUtils.listOf(FeedBannerType.CHAT_BANNER))
                            .build();
            Intrinsics.checkNotNullExpressionValue(arguments, "builder.build()");
            // Each call emits a new request, even an identical one. Subscribers of fetchPromotions
            // perform the fetch and receive setLoader alongside the arguments; the last request is
            // kept for the banner view, which subscribes only when the list binds its row (after the
            // screen's start has asked for the banners).
            fetchPromotions.onNext(new Pair<>(setLoader, arguments));
        }
    }
}
