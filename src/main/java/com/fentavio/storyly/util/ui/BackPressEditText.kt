package com.fentavio.storyly.util.ui

import android.content.Context
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/** The comment input: the back key, while the keyboard is up, goes to [setOnBackPressed]'s handler first. */
internal class BackPressEditText(context: Context) : AppCompatEditText(context) {
    private var onBackPressed: () -> Boolean = { false }

    fun setOnBackPressed(handler: () -> Boolean) {
        onBackPressed = handler
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean =
        (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && onBackPressed()) || super.onKeyPreIme(keyCode, event)
}
