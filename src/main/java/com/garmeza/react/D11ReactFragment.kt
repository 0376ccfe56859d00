/*
 * Hosts a React Native component inside a Fragment. onCreate starts a ReactRootView for the
 * component name and initial props taken from the arguments, onCreateView returns that view, and
 * onDestroy unmounts it. While the fragment is attached, an observer on the host activity's
 * lifecycle forwards pause, resume and destroy to the ReactInstanceManager, and a
 * UserLogLifecycleObserver is added alongside it. Permission results go to the listener stored by
 * the latest request.
 */
package com.garmeza.react

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.garmeza.react.utils.UserLogLifecycleObserver
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactRootView
import com.facebook.react.devsupport.DoubleTapReloadRecognizer
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionListener
import o.PermissionAwareFragment
import shared.UserLogger as UserLogHost

open class D11ReactFragment : Fragment(), PermissionAwareFragment {
    /**
     * Created in onCreate and cleared by unmountRootView; onCreateView needs it to be non-null.
     */
    private var rootView: ReactRootView? = null
    /**
     * Comes from the most recent requestPermissions call; a new request replaces a listener that
     * has not been answered yet.
     */
    private var permissionListener: PermissionListener? = null

    /**
     * Set in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var userLogLifeCycleObsr: UserLogLifecycleObserver
    /**
     * Null when the application does not implement UserLogHost.
     */
    private var sceneHost: UserLogHost? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)

        // Either value may be null when arguments are missing; both are passed to
        // startReactApplication as they are.
        val mainComponentName = arguments?.getString(ARG_COMPONENT_NAME)
        val arg = arguments?.getBundle(ARG_INITIAL_PARAMS)

        DoubleTapReloadRecognizer()

        rootView = ReactRootView(context)
        rootView?.startReactApplication(reactNativeHost?.reactInstanceManager, mainComponentName, arg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded only when an instance already exists, so a result never makes the host build a
        // new one.
        if (reactNativeHost?.hasInstance() == true) {
            reactNativeHost?.reactInstanceManager?.onActivityResult(
                activity,
                requestCode,
                resultCode,
                data
            )
        }
    }

    override fun onDestroy() {
        unmountRootView()
        super.onDestroy()
    }

    /**
     * A second call does nothing because rootView has been nulled; after this call, onCreateView
     * would throw.
     */
    fun unmountRootView() {
        rootView?.let {
            it.unmountReactApplication()
            rootView = null
        }
    }

    /**
     * Registered on the host activity's lifecycle in onAttach, so these callbacks follow the
     * activity rather than this fragment.
     */
    private val lifecycleListener = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPauseView() {
            runCatching {
                // Pauses only when React's current activity is this fragment's activity, so
                // another activity that now owns React is not paused; any exception is printed and
                // swallowed.
                if (activity != null && reactNativeHost?.hasInstance() == true && reactNativeHost?.reactInstanceManager?.currentReactContext?.currentActivity == activity) {
                    reactNativeHost?.reactInstanceManager?.onHostPause(activity)
                }
            }.onFailure {
                it.printStackTrace()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResumeView() {
            if (reactNativeHost?.hasInstance() == true) {
                // The host activity must handle hardware back presses for React; otherwise
                // resuming throws.
                if (activity !is DefaultHardwareBackBtnHandler) {
                    throw ClassCastException("Host Activity does not implement DefaultHardwareBackBtnHandler")
                }

                reactNativeHost?.reactInstanceManager?.onHostResume(
                    activity,
                    activity as DefaultHardwareBackBtnHandler
                )
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onActivityDestroy() {
            if (reactNativeHost?.hasInstance() == true) {
                reactNativeHost?.reactInstanceManager?.onHostDestroy(activity)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The soft cast leaves sceneHost null when the application is not a UserLogHost.
        sceneHost = context.applicationContext as? UserLogHost
        userLogLifeCycleObsr = UserLogLifecycleObserver(javaClass.simpleName, sceneHost)

        (context as AppCompatActivity).apply {
            // The cast above requires the host to be an AppCompatActivity; any other context
            // throws ClassCastException.
            lifecycle.addObserver(lifecycleListener)
            lifecycle.addObserver(userLogLifeCycleObsr)
        }

    }

    override fun onDetach() {
        (context as AppCompatActivity).lifecycle.removeObserver(lifecycleListener)
        (context as AppCompatActivity).lifecycle.removeObserver(userLogLifeCycleObsr)
        // Observers are removed before super.onDetach, while context still returns the host
        // activity.
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws if onCreate did not run or if unmountRootView has already cleared the view.
        return rootView!!
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Forwards the result to the pending listener and clears it
        val permissionsCallback = {
            if (permissionListener != null) {
                // The listener is cleared after one delivery; results that arrive with no pending
                // listener are dropped.
                permissionListener?.onRequestPermissionsResult(requestCode, permissions, grantResults)
                permissionListener = null
            }
        }
        permissionsCallback()
    }

    override fun requestPermissions(
        permissions: Array<out String>,
        requestCode: Int,
        listener: PermissionListener
    ) {
        this.permissionListener = listener
        // The listener is stored before delegating, so onRequestPermissionsResult can find it.
        requestPermissions(permissions, requestCode)
    }

    protected

    val reactNativeHost: ReactNativeHost?
        get() {
            // Null when the fragment is detached from an activity or when the application is not a
            // ReactApplication; every caller checks for null.
            return (activity?.application as? ReactApplication)?.reactNativeHost
        }

    companion object {
        const val ARG_COMPONENT_NAME = "arg_component_name"
        const val ARG_INITIAL_PARAMS = "arg_initial_params"
    }
}
