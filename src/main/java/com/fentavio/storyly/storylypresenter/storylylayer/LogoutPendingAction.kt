/*
 * A callable that flags the hint's logout as pending, then runs its logout callback.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import common.Hint

class LogoutPendingAction(@JvmField val hint: Hint) : () -> Unit {
    override fun invoke() {
        hint.isLogoutPending = true
        hint.logoutCallback().invoke()
    }
}
