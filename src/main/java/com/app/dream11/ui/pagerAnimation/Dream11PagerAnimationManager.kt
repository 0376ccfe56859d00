/*
 * A React Native view manager that builds pager animation views and ties each one to its own view
 * model. Each model gets a drawable, the shared page-change handler, a locale-based Lottie file
 * name and the page data. The "animate" prop sets the model's isActive flag, and the view watches
 * that flag to start or release its animation. Page selections come back through
 * pagerAnimationHandler and are sent as analytics screen events.
 */
package com.app.dream11.ui.pagerAnimation

import com.app.dream11.localeManager.D11Locale
import com.app.dream11Pro.R
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import common.Analytics
import common.EventType
import common.LocaleProvider
import common.PagerAnimationController
import common.PagerAnimationViewModel
import common.ScreenEvent
import common.ScreenName
import common.TaskRunner
import java.util.WeakHashMap

class Dream11PagerAnimationManager(val context: ReactApplicationContext) : ViewGroupManager<Dream11PagerAnimationView>() {

  override fun getName() = REACT_CLASS

  /**
   * One listener is shared by every view this manager creates, so all their page changes go
   * through sendCaraousalEvent.
   */
  private val pagerAnimationHandler = object : PagerAnimationViewModel.PageChangeListener {
    override fun onPageSelected(page: Int) {
      sendCaraousalEvent(page)
    }
  }

  /**
   * Holds the last "animate" value for the whole manager; repeated values are detected per view.
   */
  private var isAnimationActive = false

  /**
   * Views are weak keys, so a view that has been dropped and collected leaves the map without
   * explicit removal.
   */
  private val viewAnimationStates = WeakHashMap<Dream11PagerAnimationView, Boolean>()

  override fun createViewInstance(reactContext: ThemedReactContext): Dream11PagerAnimationView {
    val androidView = Dream11PagerAnimationView(reactContext, null)
    androidView.setPagerAnimationVM(
      PagerAnimationViewModel(
        R.drawable.players, pagerAnimationHandler,
        getLottieFileName(), pages = PagerAnimationController.PagerAnimationData(17f, 28f, 4)
      )
    )
    return androidView
  }

  @ReactProp(name = "animate", defaultBoolean = false)
  fun setAnimationEnabled(view: Dream11PagerAnimationView, animateEnabled: Boolean) {
    // A new view has no entry, and null never equals a Boolean, so the first call always goes
    // through, even with false.
    if (viewAnimationStates[view] == animateEnabled) {
      return
    }

    viewAnimationStates[view] = animateEnabled
    isAnimationActive = animateEnabled
    // If the view has no view model yet, only the map and the field change and no animation is
    // started or released.
    view.vm?.isActive?.set(animateEnabled)
  }

  /**
   * The file name is built from the locale's androidLangKey, so each supported locale needs a
   * matching asset.
   */
  private fun getLottieFileName(): String {
    val localeProvider = LocaleProvider.getInstance()
    // Marathi falls back to the English animation
    return "splash_to_mobile_${localeProvider.getLocale().let { if (it == D11Locale.MARATHI) D11Locale.ENGLISH else it }.androidLangKey}.json"
  }

  private fun sendCaraousalEvent(page: Int) {
    // Pages 0 to 3 map to fixed screen names, and any other index, such as 4 or -1, is logged as
    // "na". Every event uses the event type login_selection.
    TaskRunner.run {
      Analytics.getInstance().getTracker()
        .trackEvent(
          ScreenEvent(
            ScreenName(
              when (page) {
                0 -> ("welcomeScreen")
                1 -> ("selectAMatch")
                2 -> ("createTeams")
                3 -> ("joinContests")
                else -> ("na")
              }
            ),
            EventType("login_selection")
          )
        )
    }
  }

  companion object {
    const val REACT_CLASS = "Dream11PagerAnimation"
    const val ANIMATION_PAGE_COUNT = 4
  }
}
