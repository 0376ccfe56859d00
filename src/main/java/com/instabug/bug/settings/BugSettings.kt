package com.instabug.bug.settings

import com.instabug.library.internal.servicelocator.CoreServiceLocator

/**
 * Bug reporting's settings, in the SDK's preferences: the welcome message's state (the ordinal of
 * WelcomeMessage.State: 0 live, 1 beta, 2 disabled; live until set).
 */
class BugSettings private constructor() {
    var welcomeMessageState: Int by CoreServiceLocator.corePref("ib_welcome_message_state", 0)

    companion object {
        private val shared by lazy { BugSettings() }

        @JvmStatic
        fun getInstance(): BugSettings = shared
    }
}
