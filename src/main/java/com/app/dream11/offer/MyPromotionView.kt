/*
 * Shows promotion banners in a looping pager, with a shimmer placeholder while loading, an error
 * frame on failure and a tab strip as page indicator. initialize must run first: it inflates the
 * layout, binds the views and hands this view to the promotion delegate. Promotion arguments reach
 * the delegate through bindPromotion or through each emission of a fetcher given to attachFetcher.
 * The PromotionView overrides then fill the pager, switch the shimmer and error frame, and report
 * each outcome to the PromotionFetchListener as two flags. reset detaches the delegate.
 */
package com.app.dream11.offer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.app.dream11.R
import com.app.dream11.core.ui.D11ErrorFrameLayout
import com.app.dream11.model.FlowState
import com.app.dream11.ui.LoopingViewPager
import com.app.dream11.utils.FlowStates
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import common.ComponentHolder
import common.ErrorResponseMapper
import common.FlowStateListener
import common.PromotionArguments
import common.PromotionCustomClickListener
import common.PromotionDelegate
import common.PromotionPagerAdapter
import common.PromotionView
import io.reactivex.Observable
import o.hasSpans

public class MyPromotionView : RelativeLayout, PromotionView, LoopingViewPager.Callback {

    //region fields

    private var autoScroll: Boolean = false

    /**
     * Set by initialize; a value of zero or below turns auto scroll off.
     */
    private var autoScrollInterval: Long = 0

    private var promotionListener: PromotionFetchListener? = null

    /**
     * When true, setShimmerVisible hides the shimmer whatever it is asked to do.
     */
    private var forceStopShimmer: Boolean = false

    private var pagerAdapter: PromotionPagerAdapter? = null

    private var flowStateListener: FlowStateListener? = null

    private var errorMapper: ErrorResponseMapper? = null

    /**
     * Taken from ComponentHolder when the view is built; each use goes through ?. so a null
     * delegate turns those calls into no-ops.
     */
    private var promotionDelegate: PromotionDelegate? = ComponentHolder.getComponent().createPromotionDelegate()

    private var disposables: hasSpans = hasSpans()


    /**
     * The lateinit views are only assigned by ButterKnife.bind in setup, so reading them before
     * initialize throws UninitializedPropertyAccessException.
     */
    @BindView(2131230915)
    public lateinit var d11ErrorFrameLayout: D11ErrorFrameLayout

    @BindView(2131230969)
    public lateinit var offersViewPager: LoopingViewPager

    @BindView(2131231042)
    public lateinit var pageIndicator: TabLayout

    @BindView(2131231163)
    public lateinit var shimmerFrameLayout: ShimmerFrameLayout

    //endregion

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, int: Int) :
            super(context, attributeSet, int)

    public fun setForceStopShimmer(forceStopShimmer: Boolean) {
        this.forceStopShimmer = forceStopShimmer
    }

    public fun initialize(flowStateListener: FlowStateListener, view: View, long: Long) {
        this.setup(view,long)
        this.flowStateListener = flowStateListener
    }

    //region private fun @setup()

    private fun setup(view: View, long: Long) {
        // attachToRoot is true, so the layout's children become children of this view, which is
        // where ButterKnife.bind looks for them.
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_offers_view, this, true)

        this.autoScrollInterval = long

        // Auto scroll and the page indicator are only used when an interval is given
        this.autoScroll = long > 0

        ButterKnife.bind(this)

        this.errorMapper = ErrorResponseMapper()

        this.d11ErrorFrameLayout.visibility = View.VISIBLE

        this.d11ErrorFrameLayout.setRootViewForSnackbar(view)

        // For example, an interval of 0 leaves autoScroll false and the indicator GONE, while 3000
        // makes it VISIBLE.
        this.pageIndicator.visibility = if (this.autoScroll) View.VISIBLE else View.GONE

        // The delegate gets this view only after the views are bound, so the PromotionView
        // overrides find them set.
        this.promotionDelegate?.attach(this)

        this.setShimmerVisible(true)

    }

    //endregion

    public fun bindPromotion(promotionArguments: PromotionArguments): Unit {
        this.promotionDelegate?.bind(promotionArguments)
    }

    //region override fun @onError()

    override fun onError(throwable: Throwable): Unit {

        // The flags sent to the listener tell the outcomes apart: (true, false) on error, (false,
        // false) on a loaded list and (true, true) on an empty one.
        this.setShimmerVisible(false)

        val errorResponse = this.errorMapper?.mapError(throwable)

        this.d11ErrorFrameLayout.setErrorResponse(errorResponse)

        this.promotionListener?.onPromotionFetchComplete(true, false)

    }

    //endregion

    public fun attachFetcher(fetcher: Observable<Pair<Boolean, PromotionArguments>>): Unit {
        // `$values` is called with no argument before the new subscription is passed to it; only
        // the second element of each emitted pair is used.
        this.disposables.`$values`()

        this.disposables.`$values`(
            fetcher.subscribe {
                this.bindPromotion(it.second)
            }
        )

    }

    public fun setListener(promotionFetchListener: PromotionFetchListener?): Unit {
        this.promotionListener = promotionFetchListener
    }

    public fun setPromotionListner(listener: PromotionFetchListener): Unit {
        this.promotionListener = listener
    }

    //region override fun @setupView()

    override fun setupView(): Unit {

        // The interval is applied only when auto scroll is on. A new adapter is made on every
        // call, and this view is set as the callback so that onPageSelected receives page changes.
        this.offersViewPager.isAutoScroll = this.autoScroll

        if (this.autoScroll) {

            this.offersViewPager.autoScrollTimeInterval = this.autoScrollInterval

        }

        this.pagerAdapter = PromotionPagerAdapter()

        this.offersViewPager.adapter = this.pagerAdapter

        this.offersViewPager.callback = this

    }

    //endregion

    //region override fun @onPromotionsLoaded()

    override fun onPromotionsLoaded(offerVm: OfferVm?) {

        // A null offerVm, a null response and an empty collection all take the else branch.
        if(!(offerVm?.response as Collection<*>?).isNullOrEmpty()){

            this.visibility = View.VISIBLE

            this.setShimmerVisible(false)

            // The !! needs setupView to have run first, since that is where pagerAdapter is
            // assigned.
            this.pagerAdapter!!.bind(offerVm)

            this.pageIndicator.visibility = if (this.autoScroll) View.VISIBLE else View.GONE

            this.promotionListener?.onPromotionFetchComplete(false,false)

            // One indicator tab per real page of the looping pager
            this.pageIndicator.removeAllTabs()

            for (index in 0 until this.offersViewPager.realCount) {
                this.pageIndicator.addTab(this.pageIndicator.newTab())
            }

            this.offersViewPager.start()

            this.d11ErrorFrameLayout.showContent()

        }else{

            // An empty result hides the whole view, including the shimmer, rather than showing the
            // error frame.
            this.promotionListener?.onPromotionFetchComplete(true, true)

            this.hide()
        }

    }

    //endregion

    //region override fun @onFlowState()

    override fun onFlowState(flowState: FlowState): Unit {

        // External deeplinks are opened outside the app, everything else goes to the listener
        if (flowState.getFlowState() == FlowStates.DEEPLINK_OUTSIDE_APP && flowState.containsKey("url") &&
                flowState.getString("url") != null) {

            val intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(flowState.getExtra("url").toString()))

            this.context.startActivity(intent)

        } else {

            this.flowStateListener?.performFlowOperation(flowState)

        }

    }

    //endregion

    public fun reset(): Unit {

        // `$values` is called with no argument here as well, before the delegate is detached.
        this.disposables.`$values`()

        this.promotionDelegate?.detach()

    }

    override fun hide(): Unit {
        this.visibility = View.GONE
        this.setShimmerVisible(false)
    }


    override fun onPageSelected(position: Int) {
        // getTabAt returns null when there is no tab at that position, and ?. then skips the
        // selection.
        this.pageIndicator.getTabAt(position)?.select()
    }

    public fun setShimmerVisible(boolean: Boolean) {

        // For example, setShimmerVisible(true) while forceStopShimmer is true still gives GONE.
        this.shimmerFrameLayout.visibility = if (boolean && !this.forceStopShimmer) View.VISIBLE

        else View.GONE
    }

    public fun setPromotionCustomClickListener(promotionClickListener: PromotionCustomClickListener){
        this.promotionDelegate?.setCustomClickListener(promotionClickListener)
    }

    public fun setPromotionBannerSource(source: String?){
        // A null source is replaced by an empty string, so the delegate never receives null.
        this.promotionDelegate?.setBannerSource(source ?: "")
    }

}
