package com.fentavio.storyly.analytics

/**
 * The stories SDK's analytics events, those its story screen tracks by name (the completion of a
 * story group, a product's cart update and its failure, the comment input's focus and its sending).
 */
enum class AnalyticsEvent {
    Complete,
    ProductUpdated,
    ProductCartAddFailed,
    CommentInputFocus,
    CommentInputFocusClear,
    CommentSent
}
