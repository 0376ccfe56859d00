/*
 * Opens a screen named by a React call. invokeAction() turns props into a native map and picks one
 * route. DEEPLINK hands the map to redirectToDeepLink. RN_FLOW launches a React route in a
 * transparent or home activity. Any other name first tries an external intent from impl, and then
 * a matching FlowStates entry that is turned into a flow. A flow may be handled by ReactNavigator
 * instead of starting an activity, and nothing starts when there is no current activity.
 */
package com.app.dream11.react

import android.content.Intent

import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.dream11.ReactTransparentActivity
import com.app.dream11.utils.FlowStates

import java.io.Serializable
import java.util.HashMap

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import common.FeatureProvider
import common.FlowStateFactory
import common.NoResult
import common.ReactMapConverter
import common.ReactNavigator
import o.AppFeature
import o.HomeLaunchData

internal class D11ReactJSIModuleImplStartFlow(private val props: HashMap<String, Serializable?>, private val name: String, private val impl: D11ReactJSIModuleImpl) : Lambda<NoResult>(0),
    Function0<NoResult> {
    override fun invoke(): NoResult {
        invokeAction()
        return NoResult.INSTANCE
    }
    fun invokeAction() {
        var dt = ReactMapConverter.toReadableNativeMap(props)

        if (name == "DEEPLINK") {
            impl.redirectToDeepLink(dt)
            return
        }

        if (name == "RN_FLOW") {
            val routeName = dt.getString("route")

            // Without a route, RN_FLOW starts nothing, but it still returns below, so the
            // flow-state lookup is never tried.
            if (routeName != null) {
                // isPopup is read only when present, so a missing key opens the full home activity
                // rather than a popup.
                val isPopUp = dt.hasKey("isPopup") && dt.getBoolean("isPopup")
                if (isPopUp) {
                    val context = impl.reactApplicationContext.currentActivity
                    if (context != null) {
                        context.startActivity(
                            ReactTransparentActivity.createIntent(
                                context,
                                HomeLaunchData(
                                    route = routeName,
                                    params = ReactMapConverter.toSerializableMap(dt.getMap("params"))
                                )
                            )
                        )
                    }
                } else {
                    val context = impl.reactApplicationContext.currentActivity
                    if (context != null) {
                        context.startActivity(
                            ReactHomeActivity.createIntent(
                                context, HomeLaunchData(
                                    route = routeName,
                                    params = ReactMapConverter.toSerializableMap(dt.getMap("params"))
                                )
                            )
                        )
                    }
                }
            }

            return
        }

        var shouldFinish = false
        var intent: Intent? = null

        val externalIntent = impl.checkAngGetExternalIntent(name, dt)
        intent = externalIntent
        // The external intent wins, and the flow-state lookup runs only when impl returns none; a
        // name that matches neither starts nothing.
        if (externalIntent == null) {
            val flowState = FlowStates.findFlowStateFromString(name)
            if (flowState != null) {
                val flow = FlowStateFactory.create(flowState)
                val payloadMap = ReactMapConverter.toHashMap(dt)
                // Only a Boolean true closes the caller, so a string "true" or a missing key
                // leaves shouldFinish false.
                shouldFinish = payloadMap["shouldCloseSelf"] == true

                val appFeature: AppFeature =
                    FeatureProvider.current().appFeature()
                // For example, setOnBoardingFlag=true sets both onboarding flags to true, any
                // other value present sets both to false, and a missing key leaves them unchanged.
                if (payloadMap.containsKey("setOnBoardingFlag")) {
                    val setOnBoardingFlag = payloadMap["setOnBoardingFlag"] == true
                    appFeature.setOnBoardingFlag(setOnBoardingFlag)
                    appFeature.setIsOnBoarding(setOnBoardingFlag)
                }
                // The flow receives every prop as an extra, including control keys such as
                // shouldCloseSelf and clearTask.
                flow.putAllExtras(ReactMapConverter.toHashMap(dt))

                if (dt.hasKey("clearTask") && dt.getBoolean("clearTask")) {
                    flow.clearTask()
                }

                // Without the key, the React navigator is tried first
                val shouldCallReactNavigator: Boolean = if (payloadMap.containsKey("shouldCallReactNavigator")) {
                    payloadMap["shouldCallReactNavigator"] == true
                } else {
                    true
                }


                // When the navigator reports a match, the method returns here, so no activity
                // starts and shouldFinish is never applied.
                if (shouldCallReactNavigator &&
                    ReactNavigator.matchMenuState(flow, impl.currentActivity)
                ) {
                    return
                }
                val m = impl.getIntentForScreen(flow)
                intent = m
            }
        }


        if (intent != null) {
            // shouldFinish can be true only on the flow-state path, so an external intent never
            // finishes the current activity.
            val context = impl.reactApplicationContext.currentActivity

            if (context != null) {
                context.startActivity(intent)
            }

            // The finish runs even when no activity was available to start the intent, and it uses
            // impl.currentActivity rather than the context used for the start.
            if (shouldFinish) {
                val activity = impl.currentActivity
                if (activity != null) {
                    activity.finish()
                }
            }

        }
    }

}
