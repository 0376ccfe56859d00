/*
 * Like the plain full-screen image activity, this hosts a FullScreenImageFragment in a
 * toolbar-less frame container under a black status bar. It also implements ScreenHost. It reacts
 * only to the FULL_SCREEN_IMAGE_WITH_BLOCK_SS flow state. The navigator is lazy and is first built
 * when a fragment is added.
 */
package com.app.dream11.social.ui

import android.os.Bundle
import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.BaseFragment
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import common.FragmentNavigator
import common.ScreenHost

class FullScreenImageWithBlockSSActivity : BaseActivity(), ScreenHost {
    private val navigator by lazy { FragmentNavigator(supportFragmentManager, R.id.frame_container) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.black)
        setChildsContent(layoutInflater.inflate(R.layout.activity_frame_container, null))
        hideToolbar()
    }

    override fun handleFlowState(flowState: FlowState?): Boolean {
        // A null flow state goes to the base class. A non-null state other than
        // FULL_SCREEN_IMAGE_WITH_BLOCK_SS returns false and never reaches the base class.
        var handled = false
        flowState?.let {
            when (it.getFlowState()) {
                FlowStates.FULL_SCREEN_IMAGE_WITH_BLOCK_SS -> {
                    handled = true
                    val fragment: BaseFragment = FullScreenImageFragment()
                    fragment.setFlowState(it)
                    // The flow state's string is also used as the fragment tag.
                    navigator.addFragment(fragment, it.getFlowState().string)
                }
                else -> {}
            }
        } ?: run {
            return super.handleFlowState(flowState)
        }
        return handled
    }
}
