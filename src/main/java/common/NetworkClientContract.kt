package common

import o.CallbackInterceptor

/**
 * What the HTTP client asks of the app beyond its callback: force updates and token refresh.
 */
interface NetworkClientContract {
    interface Callback : CallbackInterceptor.Callback {
        fun onForceUpdateRequired()

        fun getTokenRefreshUrl(): String

        fun getTokenRequestCoolOffPeriod(): Long
    }
}
