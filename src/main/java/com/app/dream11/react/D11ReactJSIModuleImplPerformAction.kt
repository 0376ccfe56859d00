/*
 * Runs one named native action for the React bridge. invoke() calls invokeAction(), which converts
 * the serializable data map to a readable map once and then dispatches on actionType. Each branch
 * calls the shared D11ReactJSIModuleImpl or an app-wide helper. An actionType that matches no
 * branch does nothing. The result is always NoResult.INSTANCE, so the caller learns nothing about
 * the outcome, and the only explicit error reporting is the log calls in the inAppReview branch.
 */
package com.app.dream11.react

import android.Manifest
import android.content.Context
import android.os.Build

import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate
import com.app.dream11.dream11.DreamApplication

import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.HashMap

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import common.AppReviewClientFactory
import common.AlraLinInitializer
import common.FeatureProvider
import common.NoResult
import common.PermissionHelper
import common.ReactMapConverter

class D11ReactJSIModuleImplPerformAction(private val data: HashMap<String, Serializable?>, private val actionType: String, private val impl: D11ReactJSIModuleImpl) : Lambda<NoResult>(0),
    Function0<NoResult> {
    override fun invoke(): NoResult {
        invokeAction()
        return NoResult.INSTANCE
    }
    fun invokeAction() {
        // Built once and shared by every branch that reads keys, so all branches see the same
        // converted values.
        val dataMap = ReactMapConverter.toReadableMap(data)
        when (actionType) {
            "sendUsageStats" -> {
                impl.appFeature.onNavigationEvent()
            }
            "rn_join_performed" -> {
                // Missing message or source strings become empty strings, so the published update
                // carries no null text.
                FeatureProvider.current().featureUpdatePublisher().postFeatureUpdate(
                    RNJoinFeatureUpdate(
                        dataMap.getBoolean("isSuccess"),
                        dataMap.getString("message") ?: "",
                        dataMap.getBoolean("shouldHandleToast"),
                        dataMap.getString("source") ?: ""))
            }
            "showToast" -> {
                if (dataMap != null) {
                    val title = dataMap.getString("title") ?: ""
                    val message = dataMap.getString("message") ?: ""
                    val toastType = dataMap.getString("toastType") ?: ""
                    impl.showToast(title, message, toastType)
                }
            }
            "updateOnBoarding" -> {
                if (dataMap != null) {
                    // The same value is written to both onboarding setters, keeping the two flags
                    // in step.
                    val onBoardingFlag = dataMap.getBoolean("onBoardingFlag")
                    impl.appFeature.setIsOnBoarding(onBoardingFlag)
                    impl.appFeature.setOnBoardingFlag(onBoardingFlag)
                    // Unannounced flags are refreshed only when the update reports that it came
                    // from the onboarding journey.
                    if (dataMap.getBoolean("is_from_onboard_journey")) {
                        impl.updateUnannouncedFlags()
                    }
                }
            }
            "inAppReview" -> {
                // The context is held weakly, and the review flow starts only if it is still
                // reachable; otherwise the "Context was null" log is written.
                val activityRef = WeakReference<Context>(impl.reactApplicationContext as Context)
                // The activity is resolved before the request is sent, and that same value is
                // later handed to the completion handler.
                val activity = DreamApplication.getInstance().invoke()
                // Logs when no review request could be started
                activityRef.get()?.let { context ->
                    val reviewManager = AppReviewClientFactory.create(context)
                    if (reviewManager != null) {
                        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                            try {
                                // Runs once the review request completes, and any exception while
                                // handling it is caught and logged instead of escaping the
                                // listener.
                                impl.performAppReviewAction(task, reviewManager, activity)
                            } catch (ex: Exception) {
                                impl.appFeature.pushLogsDataHighway("D11ReactJSIModuleImpl", "Perform app review action failed")
                            }
                        }
                    } else {
                        // When no manager is created, this branch yields null, so the elvis below
                        // also writes the "Context was null" log.
                        null
                    }
                } ?: impl.appFeature.pushLogsDataHighway("D11ReactJSIModuleImpl", "Context was null")
            }
            "downloadAppUpdate" -> {
                // From API level R onward the update starts at once; on older versions
                // WRITE_EXTERNAL_STORAGE is requested first with request code 203, and the update
                // starts only from the callback's onSuccess.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    impl.startAppUpdate(data)
                } else {
                    PermissionHelper.requestPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        D11ReactJSIModuleImplPerformActionCallback(data, impl, impl),
                        impl.currentActivity,
                        203
                    )
                }
            }
            "createDpayWalletAccount" -> {
                // The whole converted map is passed on, and impl decides which keys it reads.
                impl.createWalletAccount(dataMap)
            }
            "toggle_allow_screenshot" -> {
                // A true value here asks impl to block screenshots, and false allows them.
                val shouldBlockScreensShot = dataMap.getBoolean("shouldBlockScreenShot")
                impl.toggleScreenShot(shouldBlockScreensShot)
            }
            "initAlraLin" -> {
                // With deposits disabled, AlraLin is never initialized.
                if (!impl.depositFeature.isEnabled()) return
                AlraLinInitializer.initialize(DreamApplication.getInstance())
            }
        }

    }

}
