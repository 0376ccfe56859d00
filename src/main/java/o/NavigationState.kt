package o

import com.app.dream11.dream11.DreamApplication

/** Whether the app's React navigation can take screens: React Native is on in this app. */
class NavigationState {
    val isEnabled: Boolean
        get() = DreamApplication.getInstance().isReactNativeEnabled()
}
