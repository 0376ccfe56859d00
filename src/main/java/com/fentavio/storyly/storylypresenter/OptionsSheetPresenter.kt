/*
 * Opens the options sheet. It first dismisses the story, then shows the holder's sheet and
 * notifies the holder that the sheet is present. Last, it makes the options view visible with a
 * transparent background.
 */
package com.fentavio.storyly.storylypresenter

import android.graphics.Color
import android.view.View
import common.OptionsSheet

internal class OptionsSheetPresenter(private val storyPresenter: StoryPresenter) : () -> Unit {
    override fun invoke() {
        storyPresenter.dismissStory()
        val optionsSheetHolderInstance =
            this.storyPresenter.optionsSheetHolder()
        (optionsSheetHolderInstance.optionsSheet.value as OptionsSheet).show()
        optionsSheetHolderInstance.onOptionsSheetPresent()
        optionsSheetHolderInstance.optionsView.setBackgroundColor(Color.TRANSPARENT)
        optionsSheetHolderInstance.optionsView.visibility = View.VISIBLE
    }
}
