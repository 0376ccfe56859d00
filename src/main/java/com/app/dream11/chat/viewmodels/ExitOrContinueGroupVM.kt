/*
 * Supplies the title and the exit and continue actions for a group popup, with each click
 * forwarded to an optional handler.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import com.app.dream11.R
import com.app.dream11.ui.databinding.RxObservableField
import o.ResourceProvider

class ExitOrContinueGroupVM(val handler: ExitOrContinueGroupHandler?,
          val resourceProvider: ResourceProvider,
          val invitorId: Int,
          val invitorName: String,
          val status: Boolean) : BaseObservable() {

  /**
   * The title is formatted once at construction. The spread array passes invitorName as the only
   * format argument.
   */
  val title: RxObservableField<String> = RxObservableField(
      resourceProvider.getString(
          R.string.exit_band_tile, *arrayOf(invitorName))
  )
  val exitClick: () -> Unit? = { handler?.onGroupExitClicked() }
  val continueClick: () -> Unit? = { handler?.onContinueClicked() }
}
