/*
 * Builds display state for an admin message card: title, subtitle and icon URL are copied from the
 * template at construction, and the CTA text is spanned once in init. Getters then derive
 * visibility flags, margins and drawables through ResourceProvider, and the automatic-contest flag
 * selects the alternate drawables.
 */
package com.app.dream11.chat.viewmodels

import android.graphics.drawable.Drawable

import androidx.databinding.BaseObservable

import com.app.dream11.chat.models.AdminMessageTemplate
import com.app.dream11Pro.R

import common.TextSpan
import o.ResourceProvider

class AdminMessageTemplateVM(
  private val resourceProvider: ResourceProvider,
  val isAutomaticContestAdminMessage: Boolean = false,
  val adminMessageTemplate: AdminMessageTemplate,
  private val onClickListener: (path: String) -> Unit
) : BaseObservable() {
  var title: String? = adminMessageTemplate.title
  var subtitle: String? = adminMessageTemplate.subtitle
  var iconUrl: String? = adminMessageTemplate.icon
  var cta: CharSequence? = null

  /**
   * When the template has no CTA, cta stays null, which makes shouldShowCta false.
   */
  init {
    adminMessageTemplate.cta?.let {
      val text = it.text
      // Styles the whole CTA text as a single span
      cta = resourceProvider.getSpannedText(
        text,
        listOf(TextSpan(text, 0, text.length, null, null, null, true))
      )
    }
  }

  val titleTopMargin: Float
    get() = if (shouldShowIcon) {
      resourceProvider.getDimension(R.dimen.default_spacing_16)
    } else {
      resourceProvider.getDimension(R.dimen.default_spacing_12)
    }

  /**
   * Only an icon without a title gets the larger spacing: icon with blank title gives spacing_16,
   * while icon with title gives spacing_12.
   */
  val subtitleTopMargin: Float
    get() = if (shouldShowIcon && !shouldShowTitle) {
      resourceProvider.getDimension(R.dimen.default_spacing_16)
    } else {
      resourceProvider.getDimension(R.dimen.default_spacing_12)
    }

  /**
   * A null URL gives false as well, because null?.isBlank() is null, not false.
   */
  val shouldShowIcon: Boolean
    get() = iconUrl?.isBlank() == false

  val background: Drawable
    get() = if (isAutomaticContestAdminMessage) {
      resourceProvider.getDrawable(R.drawable.rounded_corner_8dp_solid_border_colour_highlightlightest)
    } else {
      resourceProvider.getDrawable(R.drawable.solid_brand_color_10_border_brad_color_20_8dp_radius)
    }

  val infoIconBackground: Drawable
    get() = if (isAutomaticContestAdminMessage) {
      resourceProvider.getDrawable(R.drawable.solid_yellow_color_10_circle)
    } else {
      resourceProvider.getDrawable(R.drawable.solid_brand_color_10_circle)
    }

  val shouldShowTitle: Boolean
    get() = title?.isBlank() == false

  val shouldShowSubtitle: Boolean
    get() = subtitle?.isBlank() == false

  val shouldShowCta: Boolean
    get() = cta?.isBlank() == false

  /**
   * Does nothing when the CTA or its path is null.
   */
  val onCtaClicked: () -> Unit = {
    adminMessageTemplate.cta?.path?.let(onClickListener)
  }
}
