package common

import com.app.dream11.model.AuthResponse
import java.io.Serializable

/** The app's key-value store for session and user data (KeyValueStorageImpl). */
interface KeyValueStorage {
    fun getInt(key: String, defaultValue: Int = 0): Int
    fun getLong(key: String, defaultValue: Long = 0L): Long
    fun getString(key: String, defaultValue: String? = null): String
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean
    fun setInt(key: String, value: Int)
    fun setLong(key: String, value: Long)
    fun setString(key: String, value: String?)
    fun setBoolean(key: String, value: Boolean)
    fun clear()
    fun remove(key: String)
    fun getAllKeys(): Array<String>?
    fun contains(key: String): Boolean
    fun migrate()
    fun setEncrypted(value: Boolean)
    fun onInit()
    fun <M : Serializable> getObject(key: String, classOfModelObject: Class<M>): M?
    fun setObject(key: String, modelObject: Serializable)
    fun getUserId(): Int
    fun getEmailId(): String?
    fun getFullName(): String?
    fun getAccessToken(): String?
    fun getTeamName(): String?
    fun getRefreshToken(): String?
    fun saveAuthResponse(authResponse: AuthResponse)
    fun setUtmTerm(value: String)
    fun setInstallSourceChanged(value: Boolean)
    fun isInstallSourceChanged(): Boolean
    fun setClientConfigData(clientConfigData: String)
    fun getClientConfigData(): String
    fun setSiteId(siteId: String)
    fun getSiteId(siteId: String)
    fun getTrackingSiteId(): String?
    fun markInstallSourceChanged()
    fun setFirebaseTokenSent(value: Boolean)
    fun isFirebaseTokenSent(): Boolean
    fun getExperimentToken(): String?
    fun setExperimentToken(token: String)
    fun getAdvertiserId(): String?
    fun setAdvertiserId(advertiserId: String)
    fun setFcmToken(fcmToken: String)
    fun setFirstLaunch(value: Boolean)
    fun isFirstLaunch(): Boolean
    /** Each value is written as it is set, so nothing waits to be saved. */
    fun save() {}
    fun setLanguage(language: String)
    fun getAppLanguage(): String?
    fun getUserLanguage(): String?
    fun isLanguageChanged(): Boolean
    fun clearGeoLocation()

    /** The stored text, "" when there is none. */
    fun readString(key: String): String = getString(key, "")

    fun putBoolean(key: String, value: Boolean) = setBoolean(key, value)

    /** The signed-in user's id as stored, null when no user is. */
    fun getSavedUserId(): String? = getUserId().takeIf { it != 0 }?.toString()

    /** The id of the home's Hall of Fame tab. */
    fun getHofTabId(): Int = getInt("hof_tab_id")

    /** Whether the user is still onboarding. */
    fun isOnBoarding(): Boolean = getBoolean("shouldShowOnboarding")

    fun setOnBoarding(value: Boolean) = setBoolean("shouldShowOnboarding", value)

    /** setString. */
    fun putString(key: String, value: String) = setString(key, value)

    fun putInt(key: String, value: Int) = setInt(key, value)

    /** Whether the chat server holds this device's push token. */
    fun isChatPushTokenRegistered(): Boolean = getBoolean("chat_push_token_registered")

    fun setChatPushTokenRegistered(value: Boolean) = setBoolean("chat_push_token_registered", value)
}
