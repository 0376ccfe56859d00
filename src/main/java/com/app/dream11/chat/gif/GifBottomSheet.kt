/*
 * Hosts a dialog-based bottom sheet for searching and picking Giphy content, with search tag tabs
 * at the top and a tab row pinned to the sheet's bottom. User input (bottom tabs, tag tabs, back
 * key, keyboard opening) is forwarded to the presenter. The presenter answers with a view model
 * and with numbered GifEvent messages that fill the tags, load grid content, show or hide tabs,
 * expand the sheet or dismiss it. Once the dialog is shown, onShow builds the bottom tabs and the
 * keyboard watcher. onDestroyView removes the listeners, hides the keyboard and unregisters the
 * watcher.
 */
package com.app.dream11.chat.gif

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.app.dream11.chat.presenters.GifBottomSheetPresenter
import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import com.app.dream11.chat.viewmodels.SearchTagVM
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.ui.CustomTabLayout
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GiphyLoadingProvider
import com.giphy.sdk.ui.pagination.GPHContent
import com.giphy.sdk.ui.views.GPHSearchGridCallback
import com.giphy.sdk.ui.views.GifView
import com.giphy.sdk.ui.views.GiphyGridView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import o.BasePresenter
import o.Keep
import common.GifEvent
import common.KeyboardVisibilityUtil
import common.SearchFragmentBinding
import o.AppUtils as ViewUtils

class GifBottomSheet: BaseBottomSheetFragment<GifBottomSheetVM>(), DialogInterface.OnShowListener,
    DialogInterface.OnKeyListener, KeyboardVisibilityUtil.Listener {
    /**
     * Read only when the lazy presenter is first created, so it must be set before the presenter
     * is first used.
     */
    var mListener: IGifBottomSheetListener? = null
    private var keyboardUtil: KeyboardVisibilityUtil? = null
    private var isKeyboardOpen = false
    private var viewBinding: SearchFragmentBinding? = null
    private var tlBottom: CustomTabLayout? = null
    /**
     * Built on first access, which copies the current mListener into the presenter; a later change
     * to mListener does not reach it.
     */
    private val gifBottomSheetPresenter by lazy {
        Keep.getInstance().createGifBottomSheetPresenter().apply {
            gifBottomSheetListener = mListener
        }
    }
    /**
     * Returns the same placeholder drawable for every grid row, whatever the row count.
     */
    private val loadingProviderClient = object : GiphyLoadingProvider {
        override fun getLoadingDrawable(rows: Int): Drawable {
            return resources.getDrawable(R.drawable.bg_gif_loading, null)
        }
    }
    private val giphySearchCallback = object : GPHSearchGridCallback{
        override fun didLongPressCell(cell: GifView) {
        }

        // Hides the keyboard on the first non-zero scroll state after it opened. Clearing the flag
        // means later scrolls do nothing until onKeyboardOpen sets it again.
        override fun didScroll(dx: Int, newState: Int) {
            if (newState != 0 && isKeyboardOpen) {
                isKeyboardOpen = false
                viewBinding?.etSearch?.let { ViewUtils.hideKeyboard(activity, it) }
            }
        }

        override fun didTapUsername(username: String) {
        }
    }
    private val bottomTabSelectedListener = object : TabLayout.OnTabSelectedListener{
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) { }

        // Only tabs tagged with a GPHContentType reach the presenter, and setBottomTabs tags all
        // four bottom tabs that way.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                tab.tag?.let { tagObj ->
                    if(tagObj is GPHContentType){
                        gifBottomSheetPresenter.onBottomTabSelect(tagObj)
                    }
                }
            }
        }
    }
    private val searchTagSelectedListener = object : TabLayout.OnTabSelectedListener{
        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        // A null tab is sent to the presenter as position 0.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            gifBottomSheetPresenter
                .onSearchTagSelected(tab?.position ?: 0)
        }

    }

    override fun getPresenter(): BasePresenter<GifBottomSheetVM> {
        return gifBottomSheetPresenter
    }

    /**
     * Registers this fragment for key and show events, so back-key handling and bottom-tab setup
     * run through onKey and onShow.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(this)
        dialog.setOnShowListener(this)
        return dialog
    }

    override fun getFragmentLayout(): Int {
        return R.layout.search_fragment
    }

    /**
     * Binds the view model, sizes the sheet and wires the grid. The grid calls use viewBinding, so
     * they are skipped if this runs before onViewCreated sets it.
     */
    override fun onPageVMUpdate(pageVM: GifBottomSheetVM) {
        binding?.setVariable(BR.gifBottomSheetVM, pageVM)
        setBottomSheetHeight()
        viewBinding?.gifGrid?.setGiphyLoadingProvider(loadingProviderClient)
        viewBinding?.gifGrid?.setSearchCallback(giphySearchCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = binding as? SearchFragmentBinding
    }

    /**
     * Inflates the bottom tab row with no parent, so the code sets its layout params itself. It
     * pins the row to the bottom of the dialog's container FrameLayout, above the sheet content.
     * The keyboard watcher is attached to this row, and it is only created when the fragment still
     * has an activity.
     */
    override fun onShow(dialog: DialogInterface?) {
        (dialog as? BottomSheetDialog)?.let {
            it.findViewById<View>(R.id.coordinator)
            val parentLayout = it.findViewById<FrameLayout>(R.id.container)
            val bottomTabLayout = it.layoutInflater.inflate(R.layout.custom_tab_layout, null)
            tlBottom = bottomTabLayout.findViewById(R.id.custom_tab_layout)
            val params =  FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.BOTTOM
            bottomTabLayout.layoutParams = params
            parentLayout?.addView(bottomTabLayout)
            setBottomTabs()
            activity?.let { activity ->
                keyboardUtil = KeyboardVisibilityUtil(activity,bottomTabLayout,this)
            }
        }
    }

    private fun viewDismissed() {
        viewBinding?.let {
            ViewUtils.hideKeyboard(activity, it.etSearch)
        }
        keyboardUtil?.unregister()
    }

    override fun setSheetStyle() = setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogAnimationStyle)

    /**
     * Consumes both the down and up events of the back key so the dialog does not handle back
     * itself. The presenter is called only on ACTION_UP, so one press calls it once; all other
     * keys return false.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        val back = keyCode == KeyEvent.KEYCODE_BACK
        if (event != null && back) {
            if (event.action == KeyEvent.ACTION_UP) {
                gifBottomSheetPresenter.onBackPressed()
            }
            return true
        }
        return false
    }

    /**
     * Listeners are removed and the keyboard hidden before super.onDestroyView(), while the
     * binding views are still reachable.
     */
    override fun onDestroyView() {
        viewBinding?.tabLayout?.removeOnTabSelectedListener(searchTagSelectedListener)
        tlBottom?.removeOnTabSelectedListener(bottomTabSelectedListener)
        viewDismissed()
        super.onDestroyView()

    }

    /**
     * The root's parent is taken as the sheet view whose CoordinatorLayout params carry the
     * behavior. The sheet height is set to the full screen height. Peek height is the screen
     * height minus the dimension passed through dpToPx; for example, 2000 px minus 300 gives 1700.
     * The cast throws if the params have no BottomSheetBehavior.
     */
    private fun setBottomSheetHeight(){
        val coordinatorLayout =
            binding?.root?.parent as? View
        val layoutParams =
            coordinatorLayout?.layoutParams as? CoordinatorLayout.LayoutParams
        layoutParams?.height = resources.displayMetrics.heightPixels
        layoutParams?.let { params ->
            (params.behavior as BottomSheetBehavior<*>).apply {
                val defaultPeekHeight = ViewUtils.dpToPx(context, resources.getDimension(R.dimen.default_bottom_sheet_peek_height))
                peekHeight =(resources.displayMetrics.heightPixels - defaultPeekHeight).toInt()
            }
        }
    }
    /**
     * Uses the same parent lookup as setBottomSheetHeight, with the same cast requirement.
     */
    private fun expandBottomSheet(){
        val coordinatorLayout =
            binding?.root?.parent as? View
        val layoutParams =
            coordinatorLayout?.layoutParams as? CoordinatorLayout.LayoutParams
        layoutParams?.let { params ->
            (params.behavior as BottomSheetBehavior<*>).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Sets the flag that lets didScroll hide the keyboard once.
     */
    override fun onKeyboardOpen() {
        isKeyboardOpen = true
        gifBottomSheetPresenter.onKeyboardOpened()
    }

    /**
     * Tab order fixes positions: 0 recents, 1 gif, 2 sticker, 3 emoji. hideRecentAndEmojiTab
     * relies on these positions. The first addTab auto-selects recents before the listener exists.
     * The listener is added before tab 1 is selected, so the switch to gif reaches the presenter.
     */
    private fun setBottomTabs(){
        tlBottom?.let {
            it.addTab(it.newTab().apply {
                icon = ContextCompat.getDrawable(it.context,R.drawable.selector_chat_gif_recent)
                tag = GPHContentType.recents
            })
            it.addTab(it.newTab().apply {
                icon = ContextCompat.getDrawable(it.context,R.drawable.selector_chat_gif)
                tag = GPHContentType.gif
            })
            it.addTab(it.newTab().apply {
                icon = ContextCompat.getDrawable(it.context,R.drawable.selector_chat_sticker)
                tag = GPHContentType.sticker
            })
            it.addTab(it.newTab().apply {
                icon = ContextCompat.getDrawable(it.context,R.drawable.selector_chat_emoji)
                tag = GPHContentType.emoji
            })
            it.addOnTabSelectedListener(bottomTabSelectedListener)
            it.getTabAt(1)?.select()
        }
    }


    /**
     * Adds one custom-view tab per tag. The first item is padded on both sides and the rest only
     * on the right, so gaps stay even from the left edge. A tag is skipped if its layout is not a
     * LinearLayout or lacks a txt_name TextView. The listener is added after all tabs are added,
     * so the auto-selection of the first tab is not reported.
     */
    private fun setSearchTags(listTags:List<SearchTagVM>){
        val paddingHori = resources.getDimension(R.dimen.chat_gif_search_tar_item_padding)
        val paddingBoundary = ViewUtils.dpToPx(context, paddingHori).toInt()
        listTags.forEachIndexed { index, searchTagVM ->
            val view = LayoutInflater.from(context).inflate(R.layout.search_tag_item, null) as? LinearLayout
            view?.let { linearLayout ->
                val tvSearchTag = linearLayout.findViewById<TextView>(R.id.txt_name)
                tvSearchTag?.let { textView ->
                    textView.text = searchTagVM.tagName
                    if(index == 0)
                        linearLayout.setPadding(paddingBoundary,0,paddingBoundary,0)
                    else
                        linearLayout.setPadding(0,0,paddingBoundary,0)
                    viewBinding?.tabLayout?.run {
                        newTab().also {
                            it.customView = linearLayout
                            addTab(it)
                        }
                    }

                }
            }
        }
        viewBinding?.tabLayout?.addOnTabSelectedListener(searchTagSelectedListener)
    }

    /**
     * Ignores anything that is not a GifEvent. Type 1 fills the tag tabs, and type 2 clears search
     * focus, hides the keyboard and shows the recents and emoji tabs. Type 3 hides those tabs,
     * type 4 dismisses the sheet, type 5 loads grid content and type 6 expands the sheet. Other
     * types do nothing.
     */
    override fun onDataViewEvent(eventData: Any?) {
        if(eventData !is GifEvent) return
        when(eventData.type){
            1 -> {
                (eventData.data as? List<*>)?.let {
                    // The cast does not check the element types, so the list is assumed to hold
                    // only SearchTagVM items.
                    setSearchTags(it as List<SearchTagVM>)
                }
            }
            2 -> {
                viewBinding?.etSearch?.clearFocus()
                activity?.let {
                    viewBinding?.etSearch?.let { it1 ->
                        ViewUtils.hideKeyboard(it,
                            it1
                        )
                    }
                }
                showRecentAndEmojiTab()
            }
            3 -> {
                hideRecentAndEmojiTab()
            }
            4 -> {
                dismiss()
            }
            5 -> {
                (eventData.data as? GPHContent)?.let {
                    // The span count is applied before the content is set, so the new content is
                    // laid out with it.
                    viewBinding?.gifGrid?.setSpanCount(gifBottomSheetPresenter.getSpanCount())
                    viewBinding?.gifGrid?.setContent(it)
                }
            }
            6 -> {
                expandBottomSheet()
            }
        }

    }

    /**
     * When recents (0) or emoji (3) is selected, the code switches to gif (1) first so the
     * selection does not stay on a hidden tab. It treats the first child view group of the tab row
     * as holding the tab views in tab order.
     */
    private fun hideRecentAndEmojiTab(){
        tlBottom?.let {
            val currentTab = it.selectedTabPosition
            if(currentTab == 0 || currentTab == 3){
                it.getTabAt(1)?.select()
            }
            (it.getChildAt(0) as? ViewGroup)?.run {
                getChildAt(0)?.visibility = View.GONE
                getChildAt(3)?.visibility = View.GONE
            }
        }
    }

    /**
     * Only restores visibility and leaves the current selection unchanged.
     */
    private fun showRecentAndEmojiTab(){
        tlBottom?.let {
            (it.getChildAt(0) as? ViewGroup)?.run {
                getChildAt(0)?.visibility = View.VISIBLE
                getChildAt(3)?.visibility = View.VISIBLE
            }
        }
    }
}
