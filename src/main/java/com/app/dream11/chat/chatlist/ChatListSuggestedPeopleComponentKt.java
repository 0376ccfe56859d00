/*
 * Data-binding adapters that copy layout attributes onto a ChatListSuggestedPeopleComponent. Each
 * value is applied only when both it and the component are non-null.
 */
package com.app.dream11.chat.chatlist;

import androidx.databinding.BindingAdapter;

import common.RecommendedProfileCallback;
import o.RecommendationDataHolder;

public final class ChatListSuggestedPeopleComponentKt {
    /**
     * requireAll = false lets this run when any subset of the four attributes is bound. Unbound
     * ones arrive as null and are skipped, so values set earlier on the component stay in place.
     */
    @BindingAdapter(value =
            {"profileRecommendationData", "shouldMakeNetworkCall", "source", "chatListSize"},
            requireAll = false)
    public static final void setRecommenededProfile(final ChatListSuggestedPeopleComponent component,
                                                    RecommendationDataHolder callback, Boolean
                                                            shouldMakeNetworkCall, String source,
                                                    Integer chatListSize) {
        if (source != null && component != null)
            component.setSource(source);
        if (chatListSize != null) {
            // Unboxing is safe here only because of the null check just above.
            int size = chatListSize;
            if (component != null)
                component.setChatListSize(size);
        }
        if (shouldMakeNetworkCall != null) {
            boolean flag = shouldMakeNetworkCall;
            if (component != null)
                component.setShouldMakeNetworkCall(flag);
        }
        // The callback is forwarded only when both the holder and the callback it wraps are
        // non-null. Otherwise the component keeps whatever callback it had.
        if (callback != null) {
            RecommendedProfileCallback recommendationCallback = callback.getCallback();
            if (recommendationCallback != null && component != null)
                component.setCallback(recommendationCallback);
        }
    }

    @BindingAdapter(value = {"findContactVisibility"})
    public static final void setFindContactVisibility(final ChatListSuggestedPeopleComponent component, Boolean visibility) {
        if (visibility != null) {
            boolean flag = visibility;
            if (component != null)
                component.setFindContactVisibility(flag);
        }
    }
}
