/*
 * Backs the bottom sheet that lists all reactions. Count feeds a formatted "reacted by" string,
 * isLoading holds the loading state, and the cancel action goes to the handler.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import o.ResourceProvider

class ReactionViewAllBottomSheetVM(
    val resourceProvider: ResourceProvider,
    handler: IReactionBottomSheetHandler?,
    val showTabs:Boolean
): BaseObservable() {
    val count = RxObservableField(0)
    val countText = RxObservableField(count.asObservable().map { resourceProvider.getString(R.string.text_reacted_by,it)})
    val isLoading = ObservableBoolean(false)
    /**
     * Does nothing when no handler was passed.
     */
    val onCancelClick: () -> Unit = {
        handler?.onCancelClicked()
    }
}
