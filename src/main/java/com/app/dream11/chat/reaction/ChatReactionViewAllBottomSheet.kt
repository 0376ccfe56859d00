/*
 * Shows the reactions on a chat message in a bottom sheet, with a view pager of pages built from
 * ChatReactionUserListingFlowState and, outside DM channels, a tab strip with one tab per reaction
 * and its count. The presenter supplies the reaction list, message, channel and sender from its
 * flow state, and the first onPageVMUpdate builds the adapter, pages and tabs. View events posted
 * by the presenter either dismiss the sheet or rewrite one tab's count. Tab selection recolours
 * the count labels and passes the selected tab's tag back to the presenter for tracking.
 */
package com.app.dream11.chat.reaction

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import common.ViewEvent
import o.BasePresenter
import o.Keep
import o.ReactionPagerAdapter
import o.TabHelper

class ChatReactionViewAllBottomSheet : NewBottomSheetFragment<ReactionViewAllBottomSheetVM>(),
    TabLayout.OnTabSelectedListener {

  /**
   * Stays null until the first onPageVMUpdate, which makes it a guard: pages and tabs are built
   * once, even if the page VM is posted again later.
   */
  private var adapter: ReactionPagerAdapter? = null
  /**
   * Created with the fragment, so setListener can be called before any view exists.
   */
  val reactionViewAllPresenter: ChatReactionViewAllPresenter =
    Keep.getInstance().createChatReactionViewAllPresenter()

  fun setListener(listener: IReactionBottomSheetListener?) {
    reactionViewAllPresenter.setListener(listener)
  }

  override fun getPresenter(): BasePresenter<ReactionViewAllBottomSheetVM> = reactionViewAllPresenter

  override fun onPageVMUpdate(pageVM: ReactionViewAllBottomSheetVM) {
    binding?.setVariable(BR.vm, pageVM)

    if (adapter == null) {
      adapter = ReactionPagerAdapter(childFragmentManager)

      val reactionModelList = reactionViewAllPresenter.chatReactionList
      val vmList = reactionViewAllPresenter.getReactionTabs()

      // A DM channel gets one page holding the whole reaction list with the flag set to true;
      // other channels get one page per reaction with the flag false.
      if (reactionViewAllPresenter.isDMChannel) {
        val chatReactionUserListFragmentFlowState =
          ChatReactionUserListingFlowState(
            reactionViewAllPresenter.chatReactionList,
            reactionViewAllPresenter.messageId,
            reactionViewAllPresenter.channelUrl,
            reactionViewAllPresenter.senderId, true
          )
        adapter?.addFlowState(chatReactionUserListFragmentFlowState, 0)
      } else {
        // Pages are added in list order, and getReactionTabs walks the same list in the same
        // order, so tab i and page i refer to the same reaction.
        reactionModelList.forEachIndexed { index, chatReactionModel ->
          val chatReactionUserListFragmentFlowState =
            ChatReactionUserListingFlowState(
              arrayListOf(chatReactionModel),
              reactionViewAllPresenter.messageId,
              reactionViewAllPresenter.channelUrl,
              reactionViewAllPresenter.senderId, false
            )
          adapter?.addFlowState(chatReactionUserListFragmentFlowState, index)
        }
      }

      view?.findViewById<ViewPager>(R.id.pagerReactionViewAll)?.let {
        it.adapter = adapter
        if (!reactionViewAllPresenter.isDMChannel) {
          view?.findViewById<TabLayout>(R.id.reactionsTabs)?.let { tabLayout ->
            tabLayout.setupWithViewPager(it)
            tabLayout.removeAllTabs()
            vmList.forEachIndexed { index, tab ->
              val key = tab.key
              val count = resources.getString(R.string.text_reaction_count, tab.count)
              TabHelper.addTab(tabLayout, index, key, count, tab.drawable)
            }
            // Runs after the tabs are added, because it walks the tab views those calls create.
            setCustomMarginBetweenTabs(
              tabLayout,
              resources.getDimensionPixelOffset(R.dimen.space_sixteen),
              resources.getDimensionPixelOffset(R.dimen.space_twenty)
            )

            tabLayout.addOnTabSelectedListener(this)

            // Selects the first tab when at least one exists, so the sheet opens on the first
            // reaction's page.
            if (tabLayout.tabCount > 0) {
              val tab: Tab? = tabLayout.getTabAt(0)
              tab?.select()
            }
          }
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setBottomSheetHeight()
  }

  override fun setSheetStyle() = setStyle(STYLE_NORMAL, R.style.ActionBottomSheetDialog)

  private fun setBottomSheetHeight() {
    try {
      // The sheet takes 60% of the screen height
      val windowHeightPixels = resources.displayMetrics.heightPixels
      // Integer math with the multiplication first; for example, a 2000 px screen gives 1200 px,
      // and 1999 px gives 1199 px.
      val bottomSheetHeight = windowHeightPixels * 60 / 100

      context?.let {
        // Expects the root's parent to use CoordinatorLayout params; a missing parent or another
        // params type throws, is caught below, and leaves the default size.
        val params: CoordinatorLayout.LayoutParams = (binding?.root
          ?.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        binding?.root?.layoutParams = FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          bottomSheetHeight
        )
        // The peek height equals the sheet height, so the sheet opens at its full 60% without a
        // half-expanded step.
        val behavior = params.behavior
        (behavior as BottomSheetBehavior<*>).peekHeight = bottomSheetHeight
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onViewEvent(data: Any?) {
    super.onViewEvent(data)

    when (data) {
      is ViewEvent -> when (data.type) {
        ChatReactionViewAllPresenter.DISMISS_BOTTOM_SHEET -> dismiss()
        // The payload is read as a reaction key and a count; a payload that is not a Pair is
        // ignored.
        ChatReactionViewAllPresenter.UPDATE_COUNT -> {
          @Suppress("UNCHECKED_CAST")
          ((data.data as? Pair<String, Int>))?.let {
            val key = it.first
            val count = it.second
            updateReactionCount(key, count)
          }
        }
      }
    }
  }

  /**
   * Matches a tab by comparing its tag to the key and stops at the first match; when no tab
   * matches or the label is missing, nothing changes.
   */
  private fun updateReactionCount(key: String, count: Int) {
    view?.findViewById<TabLayout>(R.id.reactionsTabs)?.let {
      repeat(it.tabCount) { index ->
        val tab = it.getTabAt(index)
        if (tab != null && tab.customView != null &&
          tab.tag != null && tab.tag == key
        ) {
          val view = tab.customView?.findViewById<TextView>(
            R.id.tvTabCountValue
          ) ?: return
          view.text = resources.getString(R.string.text_reaction_count, count)
          return
        }
      }
    }
  }

  /**
   * Drops each tab's minimum width and side padding, then spaces tabs with margins. For example,
   * with three tabs the first gets start margin `start`, the first two get end margin `end`, and
   * the last gets end margin `start`; a single tab gets `start` on both sides.
   */
  private fun setCustomMarginBetweenTabs(tabLayout: TabLayout, start: Int, end: Int) {
    // Relies on the first child of the TabLayout being the strip that holds the tab views; if it
    // is not a ViewGroup, nothing is changed.
    val tabStrip = tabLayout.getChildAt(0)
    if (tabStrip is ViewGroup) {
      val tabStripChild = tabStrip

      val childCount = tabStripChild.childCount
      for (i in 0 until childCount) {
        val tabView = tabStripChild.getChildAt(i)
        tabView.minimumWidth = 0
        tabView.setPadding(0, tabView.paddingTop, 0, tabView.paddingBottom)
        if (tabView.layoutParams is ViewGroup.MarginLayoutParams) {
          val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
          if (i == 0) {
            layoutParams.marginStart = start
          }
          if (i < childCount - 1) {
            layoutParams.marginEnd = end
          } else {
            layoutParams.marginEnd = start
          }
        }
      }
      tabLayout.requestLayout()
    }
  }

  /**
   * Exposes the presenter under its listener interface, so callers reach it without knowing its
   * concrete type.
   */
  fun getReactionBottomSheetListener(): IChatReactionBottomSheetListener {
    return reactionViewAllPresenter
  }

  override fun getFragmentLayout() = R.layout.chat_reaction_view_all

  override fun onTabSelected(tab: Tab?) {
    changeTabTextColor()
    // The tag is forwarded only when it is a String; otherwise null is sent.
    reactionViewAllPresenter.sendTabSelectedEvent(tab?.tag as? String)
  }

  override fun onTabUnselected(tab: Tab?) {
  }

  override fun onTabReselected(tab: Tab?) {
  }

  /**
   * The selected tab's count label gets the secondary colour and every other label gets the light
   * text colour.
   */
  private fun changeTabTextColor() {
    view?.findViewById<TabLayout>(R.id.reactionsTabs)?.let {
      val selectedTabPosition = it.selectedTabPosition
      repeat(it.tabCount) { index ->
        val tab = it.getTabAt(index)
        if (tab != null && tab.customView != null) {
          val view = tab.customView?.findViewById<TextView>(R.id.tvTabCountValue)
          if (view != null) {
            if (index == selectedTabPosition) {
              view.setTextColor(
                ContextCompat.getColor(view.context, R.color.secondary)
              )
            } else {
              view.setTextColor(
                ContextCompat.getColor(view.context, R.color.textColorLight)
              )
            }
          }
        }
      }
    }
  }

  override fun onDestroyView() {
    // Detached before super.onDestroyView while the view can still be found, so a later tab change
    // cannot call into a fragment whose view is gone.
    view?.findViewById<TabLayout>(R.id.reactionsTabs)?.run {
      this.removeOnTabSelectedListener(this@ChatReactionViewAllBottomSheet)
    }
    super.onDestroyView()
  }
}
