/*
 * Reports a tracking event each time a page is selected, naming the page from the adapter, the
 * host activity's current fragment class and the adapter's screen id. Only
 * EventsFragmentStatePagerAdapter instances are accepted as adapters, and the selection listener
 * is registered only while the view is attached.
 */
package com.app.dream11.ui

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.dream11.dream11.BaseActivity
import common.EventTracker
import common.EventsFragmentStatePagerAdapter

class EventsViewPager @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ViewPager(context, attributeSet) {
  var eventsAdapter: EventsFragmentStatePagerAdapter? = null

  override fun setAdapter(adapter: PagerAdapter?) {
    // A null adapter also fails this check and throws.
    if (adapter is EventsFragmentStatePagerAdapter) {
      eventsAdapter = adapter
      super.setAdapter(adapter)
    } else {
      throw java.lang.IllegalStateException("Adapter should be a subclass of EventsFragmentStatePagerAdapter")
    }
  }

  private val pageChangeListener = object : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
      eventsAdapter?.run {
        if (position > -1 && position < this.count) {
          val screenName = this.getEventName(position)
          var currentFragmentName = ""
          // The view's context must be a BaseActivity, or this cast throws on every page
          // selection.
          val baseActivity = (context as BaseActivity)
          if (baseActivity.currentFragment != null) {
            currentFragmentName = baseActivity.currentFragment?.javaClass?.simpleName ?: ""
          }
          EventTracker.trackEvent(
              currentFragmentName,
              screenName.toString(),
              this.getScreenId()
          )
        }
      }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Pairing this add with the remove on detach keeps a single registration across repeated
    // attach cycles.
    addOnPageChangeListener(pageChangeListener)
  }

  override fun onDetachedFromWindow() {
    removeOnPageChangeListener(pageChangeListener)
    super.onDetachedFromWindow()
  }
}
