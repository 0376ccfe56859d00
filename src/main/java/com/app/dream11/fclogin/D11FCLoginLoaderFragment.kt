/*
 * Shows a React screen with a full-screen loader drawn over it, and takes the loader away when
 * removeLoader is called. onCreate makes the empty root and gets the presenter, and onCreateView
 * later fills that root. removeLoader then uses both, and it also relies on the loader built in
 * onCreateView. After removal it reports back through presenter.onLoaderRemoved.
 */
package com.app.dream11.fclogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.app.dream11.dream11.BaseActivity
import com.app.dream11Pro.R
import com.garmeza.react.D11ReactFragment
import common.FCLoginLoaderPresenter
import common.FCLoginLoaderView
import o.Keep
import common.TaskRunner as ThreadUtils

class D11FCLoginLoaderFragment : D11ReactFragment(), FCLoginLoaderView {
    lateinit var progressBarLayout: FrameLayout
    lateinit var presenter: FCLoginLoaderPresenter
    lateinit var rootView: FrameLayout

    private fun buildLoaderLayout(): FrameLayout {
        progressBarLayout = FrameLayout(requireContext()).also { frameLayout ->
            frameLayout.layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            frameLayout.setBackgroundColor(
                ContextCompat.getColor(
                    frameLayout.context,
                    R.color.colorPrimary
                )
            )
        }
        val lottieParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // These override the match-parent and wrap-content sizes set just above, so the animation
        // is a fixed 150 by 150 pixel square.
        lottieParams.width = 150
        lottieParams.height = 150
        lottieParams.gravity = 17
        LottieAnimationView(activity).also {
            it.layoutParams = lottieParams
            it.setAnimation(R.raw.d11_logo)
            it.loop(true)
            it.playAnimation()
        }.also { progressBarLayout.addView(it) }
        return progressBarLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = FrameLayout(requireContext())
        presenter = Keep.getInstance().createParseItem(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The React view and the loader overlay are attached to the root only once
        if (rootView.indexOfChild(super.onCreateView(inflater, container, savedInstanceState)) == -1) {
            // The loader is added after the React view, so it is stacked on top of it and covers
            // it until removed.
            ThreadUtils.subscribeBlock {
                rootView.addView(super.onCreateView(inflater, container, savedInstanceState))
                rootView.addView(buildLoaderLayout())
            }
        }
        return rootView
    }

    /**
     * The toolbar is hidden only when the parent fragment's activity is a BaseActivity; with no
     * parent fragment or any other activity type, nothing happens.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment?.activity as? BaseActivity)?.hideToolbar()
    }

    override fun removeLoader() {
        ThreadUtils.subscribeBlock {
            // After the first removal the frame is GONE, so later calls skip this block and
            // onLoaderRemoved is reported once per loader shown.
            if (progressBarLayout.visibility == View.VISIBLE) {
                progressBarLayout.visibility = View.GONE
                rootView.removeView(progressBarLayout)
                presenter.onLoaderRemoved()
            }
        }
    }
}
