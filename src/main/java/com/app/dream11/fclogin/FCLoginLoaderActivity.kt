/*
 * Hosts the loader's React screen and closes itself once login completes. onCreate sets the
 * container layout and subscribes to a feature-update bus. A FC_LOGIN_COMPLETED event stores the
 * clearDeeplink flag and goes back, which here finishes the activity. handleFlowState adds the
 * loader fragment, and onDestroy releases the subscriptions gathered in disposable.
 */
package com.app.dream11.fclogin

import android.os.Bundle
import com.app.dream11.core.event.EventType
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.app.dream11Pro.R
import com.garmeza.react.D11ReactFragment
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler as BackPressHandler
import common.UserPreferences
import common.FeatureUpdateBus
import common.FragmentHelper
import io.reactivex.disposables.CompositeDisposable as DisposableBag

class FCLoginLoaderActivity : BaseActivity(), BackPressHandler {
    /**
     * Lazy, so the helper is created on first use and bound to the fr_fcReactFragment container.
     */
    private val mFragmentHelper: FragmentHelper by lazy {
        FragmentHelper(supportFragmentManager, R.id.fr_fcReactFragment)
    }
    val prefs: UserPreferences by lazy { DreamApplication.getInstance().getDeviceInfo().getStorage().getUserPreferences() }
    val disposable: DisposableBag by lazy { DisposableBag() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setChildsContent(R.layout.fc_react_container)
        hideToolbar()
        disposable.add(
            FeatureUpdateBus().observe().subscribe {
                if (it.eventType == EventType.FC_LOGIN_COMPLETED) {
                    // The flag is written before going back, so it is stored before the activity
                    // finishes.
                    prefs.put("clearDeeplink", true)
                    this.onBackPressed()
                }
            }
        )
    }

    override fun handleFlowState(flowState: FlowState?): Boolean {
        if (flowState?.flowState == FlowStates.FC_LOGIN_LOADER) {
            // The loader's React screen, under the state's tag, in the fr_fcReactFragment container.
            mFragmentHelper.addFragment(
                D11FCLoginLoaderFragment().apply {
                    arguments = Bundle().apply { putString(D11ReactFragment.ARG_COMPONENT_NAME, flowState.flowState.string) }
                },
                flowState.flowState.string
            )
            // Returning true marks the state as handled here; any other state, or a null one, is
            // passed on to BaseActivity.
            return true
        }
        return super.handleFlowState(flowState)
    }

    override fun onResume() {
        super.onResume()
        hideToolbar()
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * A back press that the React side does not handle comes here, so it also finishes the
     * activity.
     */
    override fun invokeDefaultOnBackPressed() {
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
