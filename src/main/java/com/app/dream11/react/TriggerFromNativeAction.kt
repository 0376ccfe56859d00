/*
 * Runs a native-side action chosen by a string key, as a no-argument function object that is
 * invoked later. Each branch acts on the React context's current activity only when it is a
 * ReactHomeActivity, updating chat window focus, bottom-tab readiness or home visibility. The two
 * chat-tab keys first set the shared ChatTabState focus flag, then find the chat list fragment by
 * the given tag to refresh it or disconnect it. Values that some keys need are read from map by
 * name.
 */
package com.app.dream11.react

import com.app.dream11.chat.chatlist.ChatListFragment
import com.app.dream11.dream11.ReactHomeActivity
import common.ChatTabState
import java.io.Serializable

internal class TriggerFromNativeAction(
    private val key: String,
    private val module: D11ReactJSIModuleImpl,
    private val map: HashMap<String, Serializable>,
    private val chatListFragmentClassName: String,
) : () -> Unit {

    override fun invoke() {
        // The when has no else branch, so any key outside this list does nothing.
        when (key) {
            "CHAT_WINDOW_LOST_FOCUS" -> {
                // currentActivity is read again for the cast because it comes from another
                // object's getter, so the is check does not smart-cast it.
                if (module.reactApplicationContext.currentActivity is ReactHomeActivity)
                    (module.reactApplicationContext.currentActivity as ReactHomeActivity)
                        .setChatWindowFocus(
                            inFocus = false,
                            groupId = ""
                        )
            }
            "BOTTOM_TABS_READY" -> {
                if (module.reactApplicationContext.currentActivity is ReactHomeActivity)
                    (module.reactApplicationContext.currentActivity as ReactHomeActivity).onBottomTabsReady()
            }
            "CHAT_WINDOW_IN_FOCUS" -> {
                // groupId must be present in map as a String. A missing or differently typed entry
                // makes the as cast throw.
                if (module.reactApplicationContext.currentActivity is ReactHomeActivity)
                    (module.reactApplicationContext.currentActivity as ReactHomeActivity)
                        .setChatWindowFocus(
                            inFocus = true,
                            groupId = map["groupId"] as String
                        )
            }
            "HOME_RN_BOTTOM_TAB_FOCUSSED" -> {
                // isHomeVisible must map to a Boolean. A missing or differently typed value makes
                // the cast throw.
                if (module.reactApplicationContext.currentActivity is ReactHomeActivity)
                    (module.reactApplicationContext.currentActivity as ReactHomeActivity).setHomeVisible(
                        map["isHomeVisible"] as Boolean
                    )
            }
            "CHAT_TAB_IN_FOCUS" -> {
                // The shared tab flag is set before the activity check, so it changes even when
                // another activity is in front.
                ChatTabState.setTabFocus(true)
                if (module.reactApplicationContext.currentActivity is ReactHomeActivity) {
                    val fragment =
                        (module.reactApplicationContext.currentActivity as ReactHomeActivity).supportFragmentManager.findFragmentByTag(
                            chatListFragmentClassName
                        )
                    // This check also covers a missing fragment: findFragmentByTag then returns
                    // null, and nothing is refreshed.
                    if (fragment is ChatListFragment)
                        fragment.refreshPage()
                }
            }
            "SEND_NOTIFICATION_COUNT_EVENT" -> {
                // Only the activity type is checked; no further action is taken
                if (module.reactApplicationContext.currentActivity is ReactHomeActivity)
                    (module.reactApplicationContext.currentActivity as ReactHomeActivity).let {
                    }
            }
            "CHAT_TAB_LOST_FOCUS" -> {
                // Mirrors CHAT_TAB_IN_FOCUS: the flag is cleared first, then the list fragment is
                // disconnected if it is found under the tag.
                ChatTabState.setTabFocus(false)
                if (module.reactApplicationContext.currentActivity is ReactHomeActivity) {
                    val fragment =
                        (module.reactApplicationContext.currentActivity as ReactHomeActivity).supportFragmentManager.findFragmentByTag(
                            chatListFragmentClassName
                        )
                    if (fragment is ChatListFragment)
                        fragment.disconnectSenbird()
                }
            }
        }
    }
}
