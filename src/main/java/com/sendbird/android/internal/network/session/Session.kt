/*
 * Holds one user's current session key and services in memory and saves each accepted key to
 * SessionKeyPrefs. setSessionKey decides under a lock whether a new key replaces the current one,
 * and loadFromCache rebuilds a Session from the key stored for the user.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.log.Logger

internal data class Session(
    private val userId: String,
    private var sessionKeyInfo: SessionKeyInfo?,
    val sessionKeyPrefs: SessionKeyPrefs
) {
    fun setSessionKey(sessionKeyInfo: SessionKeyInfo): Boolean {
        synchronized(this) {
            Logger.d(">> Session::setSessionKey(), current service=${this.sessionKeyInfo?.services}, new service=${sessionKeyInfo.services}")
            // Priority is the sum of service weights, and it is 0 when no key is held, so the
            // first key is always accepted. For example, current weights summing to 3 against a
            // new sum of 1 keep the old key and return false, while equal sums replace it.
            val currentPriority = this.sessionKeyInfo?.services?.sumOf { it.weight } ?: 0
            val newServicePriority = sessionKeyInfo.services.sumOf { it.weight }
            if (currentPriority > newServicePriority) {
                Logger.d("Current service priority is higher than new one. Skip setting session key.")
                return false
            }
            this.sessionKeyInfo = sessionKeyInfo

            // Saved inside the same lock as the in-memory update, so the stored key and the held
            // key change together.
            sessionKeyPrefs.saveSessionKey(userId, sessionKeyInfo)
            return true
        }
    }

    internal fun getSessionKey(): String? {
        return sessionKeyInfo?.sessionKey
    }

    internal fun getServices(): List<Service> {
        return sessionKeyInfo?.services ?: emptyList()
    }

    internal fun isFeedSession(): Boolean {
        // Only the first listed service counts, so the order of the services list decides this
        // result.
        return sessionKeyInfo?.services?.firstOrNull() == Service.Feed
    }

    companion object {
        internal fun loadFromCache(userId: String, sessionKeyPrefs: SessionKeyPrefs): Session {
            val info = sessionKeyPrefs.decryptedSessionKey(userId)
            // Null when nothing is stored for this user, which gives a Session without a key.
            val cachedInfo = info?.run { SessionKeyInfo(sessionKey, services) }

            return Session(userId, cachedInfo, sessionKeyPrefs)
        }
    }
}
