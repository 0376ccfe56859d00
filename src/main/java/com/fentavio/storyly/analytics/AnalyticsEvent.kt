package com.fentavio.storyly.analytics

/**
 * The stories SDK's analytics events, those its story screen tracks by name (the completion of a
 * story group, a product's cart update and its failure, the comment input's focus and its sending,
 * a story shared from the share sheet); its listener (o/StorylyListener) is told them as story events.
 */
enum class AnalyticsEvent : StorylyEvent {
    Complete,
    ProductUpdated,
    ProductCartAddFailed,
    CommentInputFocus,
    CommentInputFocusClear,
    CommentSent,
    StoryShared
}
