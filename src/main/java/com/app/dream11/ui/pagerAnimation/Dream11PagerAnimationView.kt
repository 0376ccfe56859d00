/*
 * A FrameLayout that hosts a data-bound Lottie pager. It takes one view model and builds a
 * PagerAnimationController from the binding's animation view, page selector and no-internet image.
 * It then subscribes to the model's isActive flag, so true starts the controller and false
 * releases it. Page changes from the controller are passed back to the model's listener. Only the
 * two-argument constructor inflates the binding, so with the other constructors no controller is
 * ever built.
 */
package com.app.dream11.ui.pagerAnimation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import o.LottieViewPagerBaseBinding as PagerAnimationBinding
import common.PagerAnimationController
import common.PagerAnimationViewModel
import io.reactivex.disposables.Disposable

class Dream11PagerAnimationView : FrameLayout, PagerAnimationController.PagerAnimationListener {
  constructor(context: Context) : super(context)
  constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
    context,
    attributeSet,
    defStyle
  )

  private var subscription: Disposable? = null
  var binding: PagerAnimationBinding? = null
  var pagerAnimationController: PagerAnimationController? = null
  var vm: PagerAnimationViewModel? = null

  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
    binding = PagerAnimationBinding.inflate(
      context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true
    )
  }

  fun setPagerAnimationVM(viewModel: PagerAnimationViewModel?) {
    // The first model sticks. Any later call, including one with null, is ignored.
    if (this.vm != null) return
    if (viewModel != null) {
      this.vm = viewModel
      binding?.apply {
        // data binding variable id of the view model
        setVariable(62, viewModel)
        if (pagerAnimationController == null) {
          pagerAnimationController = PagerAnimationController(
            animationView,
            loginPageSelector,
            noInternetImg,
            this@Dream11PagerAnimationView,
            viewModel.pages
          )
          // The Lottie file is set only when the controller is first created, alongside it.
          binding?.animationView?.setAnimation(viewModel.lottieFileName)
        }
      }
      // The old subscription is disposed before the new one is made, so only one stream drives
      // play and pause.
      subscription?.dispose()
      subscription =
        viewModel.isActive.asObservable().subscribe { if (it) playAnimation() else pauseAnimation() }
    }
  }

  fun playAnimation() {
    pagerAnimationController?.start()
  }

  fun pauseAnimation() {
    pagerAnimationController?.release()
  }

  /**
   * This only stops following isActive. It does not pause an animation that is already running.
   */
  fun stopObserving() {
    subscription?.dispose()
  }

  fun observeActiveState() {
    // Calling start() before a view model is set does nothing.
    if (vm == null) return
    subscription?.dispose()
    subscription =
      vm!!.isActive.asObservable().subscribe { if (it) playAnimation() else pauseAnimation() }
  }

  /** The chat list's names: start follows the model's active state, stop no longer does, reset lets the animation go. */
  fun start() = observeActiveState()

  fun stop() = stopObserving()

  fun reset() = pauseAnimation()

  /**
   * This forwards the controller's page index to the view model's listener, which for
   * manager-created views is the analytics handler.
   */
  override fun onPageChanged(page: Int) {
    vm?.pageChangeListener?.onPageSelected(page)
  }
}
