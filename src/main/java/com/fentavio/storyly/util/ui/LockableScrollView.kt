package com.fentavio.storyly.util.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.widget.ScrollView

/** A scroll view that scrolls only while [setScrollable] allows it (the comment sheet's, locked). */
internal class LockableScrollView(context: Context) : ScrollView(context) {
    private var scrollable = true

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = scrollable && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent) = scrollable && super.onTouchEvent(ev)
}
