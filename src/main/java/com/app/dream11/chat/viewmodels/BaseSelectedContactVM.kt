/*
 * Tracks a contact row's selection as one of three int states and derives the checkbox image and
 * alpha from it. setSelected and setDisabled are the only writers of selection, and selectionImg
 * and alpha map selection's observable, so both follow every state change.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R

open class BaseSelectedContactVM: BaseObservable() {

    interface ContactSelectionHandler {
        fun onItemClicked(contactSelectionVM: BaseSelectedContactVM)
    }

    open val userId = 0

    val shouldShowSeperator = ObservableBoolean(true)

    companion object {
        val DEFAULT = 1
        val SELECTED = 2
        val DISABLED = 3
    }

    /**
     * Holds DEFAULT, SELECTED or DISABLED and starts at DEFAULT.
     */
    val selection: RxObservableField<Int> = RxObservableField(DEFAULT)

    /**
     * DISABLED shows the unselected image, the same as DEFAULT.
     */
    val selectionImg = RxObservableField(selection.asObservable().map { selectionStatus ->
        if (selectionStatus == SELECTED)
            R.drawable.chkbxselcted
        else
            R.drawable.ic_checkbox_unselected
    })

    /**
     * A DISABLED row renders at half opacity, while DEFAULT and SELECTED render at full.
     */
    val alpha = RxObservableField(selection.asObservable().map { selectionStatus ->
        if (selectionStatus == DISABLED)
            0.5f else
            1f
    })

    /**
     * Passing false returns the row to DEFAULT even when it was DISABLED.
     */
    fun setSelected(selected: Boolean) {
        selection.set(if (selected) SELECTED else DEFAULT)
    }

    fun setDisabled() {
        selection.set(DISABLED)
    }

}
