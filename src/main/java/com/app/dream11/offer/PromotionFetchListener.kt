package com.app.dream11.offer

/** Told when MyPromotionView's fetch of its banners ends (the chat list's banner row hides on none). */
interface PromotionFetchListener {

    /**
     * The first flag is true when the fetch ended without content, on error or on an empty
     * list; the second is true only for a null or empty list.
     */
    fun onPromotionFetchComplete(boolean: Boolean, isEmpty: Boolean)
}
