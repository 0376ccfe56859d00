/*
 * Keeps app settings and session values in two key-value stores, shared preferences always and an
 * MMKV store while encryption is on, and moves existing entries from the first into the second.
 * Typed getters and setters all pass through getValue and writeValue, which choose the store from
 * the mutable encrypted flag. migrate copies the whole shared-preferences table once and records
 * completion under MIGRATED_KEY, while readSharedPref also copies single keys on demand. Results
 * of the migration are reported as analytics events on TaskRunner.
 */
package common

import android.content.Context
import com.app.dream11.core.device.store.database.ValueType
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.RegisteredUserInfo
import java.io.Serializable
import o.ArrayRes as Crypt
import o.GsonProvider
import o.MmkvStorage as MmkvStore

/**
 * Every write lands in shared preferences, so that store stays a complete copy whatever the
 * encrypted flag was at write time, and MMKV holds entries only from writes made while encrypted
 * was true.
 */
class KeyValueStorageImpl(
    private val context: Context,
    private val crypt: Crypt,
    private var encrypted: Boolean,
    private val encryptionKey: String
) : KeyValueStorage {

    /**
     * Within this class every use of mmkvStore sits behind a check of encrypted, so the lazy
     * instance is created only once encryption is on.
     */
    val mmkvStore: MmkvStore by lazy { MmkvStore.getInstance(context, encryptionKey) }
    val sharedPrefStore: SharedPrefStore by lazy { SharedPrefStore(context, crypt) }
    private val migrator: Migrator = Migrator(this)

    // Reads go to MMKV only when encryption is on and MMKV already holds the key.
    private fun useMmkv(key: String): Boolean = encrypted && mmkvStore.contains(key)

    override fun getInt(key: String, defaultValue: Int): Int {
        return getValue(key, defaultValue, ValueType.INT) as Int
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return getValue(key, defaultValue, ValueType.LONG) as Long
    }

    /**
     * A null default becomes "", so this never returns null; a missing key reads as an empty
     * string.
     */
    override fun getString(key: String, defaultValue: String?): String {
        return getValue(key, defaultValue ?: "", ValueType.STRING) as String
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getValue(key, defaultValue, ValueType.BOOLEAN) as Boolean
    }

    /**
     * Example: with encrypted true and the key only in shared preferences, useMmkv is false, so
     * the read goes to readSharedPref, which then copies the value into MMKV, and the next read of
     * that key is served by readMmkv.
     */
    private fun <T : Any> getValue(key: String, defaultValue: T, type: ValueType): T {
        return if (useMmkv(key)) readMmkv(key, defaultValue, type) else readSharedPref(key, defaultValue, type)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> readSharedPref(key: String, defaultValue: T, type: ValueType): T {
        // The default's runtime type must match type, otherwise the cast here throws
        // ClassCastException; STRING is the exception because it goes through toString().
        val result: Any = when (type) {
            ValueType.BOOLEAN -> sharedPrefStore.getBoolean(key, defaultValue as Boolean)
            ValueType.INT -> sharedPrefStore.getInt(key, defaultValue as Int)
            ValueType.FLOAT -> sharedPrefStore.getFloat(key, defaultValue as Float)
            ValueType.STRING -> sharedPrefStore.getString(key, defaultValue.toString())
            // An Int default is widened so callers may pass either; any other default type is
            // returned unchanged without touching the store.
            ValueType.LONG -> when (defaultValue) {
                is Long -> sharedPrefStore.getLong(key, defaultValue)
                is Int -> sharedPrefStore.getLong(key, defaultValue.toLong())
                else -> defaultValue
            }
        }
        // Copy a value still kept in shared preferences over to MMKV
        if (encrypted && sharedPrefStore.contains(key)) {
            // After this copy useMmkv(key) becomes true, so later reads of the key skip shared
            // preferences; the copy runs only when the key really exists there, so a default is
            // never written to MMKV.
            writeMmkv(key, result)
        }
        return result as T
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> readMmkv(key: String, defaultValue: T, type: ValueType): T {
        val result: Any = when (type) {
            ValueType.BOOLEAN -> mmkvStore.getBoolean(key, defaultValue as Boolean, type)
            ValueType.INT -> mmkvStore.getInt(key, defaultValue as Int, type)
            ValueType.FLOAT -> mmkvStore.getFloat(key, defaultValue as Float, type)
            ValueType.STRING -> mmkvStore.getString(key, defaultValue.toString(), type)
            ValueType.LONG -> when (defaultValue) {
                is Long -> mmkvStore.getLong(key, defaultValue, type)
                is Int -> mmkvStore.getLong(key, defaultValue.toLong(), type)
                else -> defaultValue
            }
        }
        return result as T
    }

    /**
     * MMKV is written before shared preferences; a value whose type matches no branch below is
     * dropped by both writers without error.
     */
    private fun <T : Any> writeValue(key: String, value: T) {
        if (encrypted) {
            writeMmkv(key, value)
        }
        writeSharedPref(key, value)
    }

    private fun <T : Any> writeSharedPref(key: String, value: T) {
        when (value) {
            is Boolean -> sharedPrefStore.putBoolean(key, value)
            is Int -> sharedPrefStore.putInt(key, value)
            is Float -> sharedPrefStore.putFloat(key, value)
            is String -> sharedPrefStore.putString(key, value)
            is Long -> sharedPrefStore.putLong(key, value)
        }
    }

    private fun <T : Any> writeMmkv(key: String, value: T) {
        when (value) {
            is Boolean -> mmkvStore.setBoolean(key, value)
            is Int -> mmkvStore.setInt(key, value)
            is Float -> mmkvStore.setFloat(key, value)
            is String -> mmkvStore.setString(key, value)
            is Long -> mmkvStore.setLong(key, value)
        }
    }

    override fun setInt(key: String, value: Int) {
        writeValue(key, value)
    }

    override fun setLong(key: String, value: Long) {
        writeValue(key, value)
    }

    /**
     * A null value writes nothing and leaves any earlier value in place; use remove to delete a
     * key.
     */
    override fun setString(key: String, value: String?) {
        value?.let { writeValue(key, it) }
    }

    override fun setBoolean(key: String, value: Boolean) {
        writeValue(key, value)
    }

    /**
     * Clears MMKV only while encrypted, so entries written earlier under encryption survive a
     * clear made with the flag off.
     */
    override fun clear() {
        if (encrypted) {
            mmkvStore.clear()
        }
        sharedPrefStore.clear()
    }

    override fun remove(key: String) {
        if (encrypted) {
            mmkvStore.remove(key)
        }
        sharedPrefStore.remove(key)
    }

    /**
     * Without encryption an empty array is returned, not the shared-preferences keys.
     */
    override fun getAllKeys(): Array<String>? {
        return if (encrypted) mmkvStore.keys() else arrayOf()
    }

    /**
     * While encrypted, a key held only in shared preferences reports false here even though
     * getString would still find it there.
     */
    override fun contains(key: String): Boolean {
        return if (encrypted) {
            mmkvStore.contains(key)
        } else {
            sharedPrefStore.contains(key)
        }
    }

    /**
     * Runs at most once per encrypted period: the flag lives in shared preferences, and turning
     * encryption off resets it, so a later switch back on copies everything again.
     */
    override fun migrate() {
        if (!encrypted) {
            setMigrated(false)
        }
        // If an exception is thrown before setMigrated(true), the flag stays false and the next
        // call starts over from the MMKV clear.
        if (encrypted && !isMigrated()) {
            try {
                val migrationStartedAt = System.currentTimeMillis()
                val unMigratedKeys = mutableSetOf<String>()
                val totalKeys = mutableSetOf<String>()

                // MMKV is emptied first so that entries left from an earlier partial run, or
                // written since, do not mix with the fresh copy.
                if (mmkvStore.keys() != null) {
                    if (mmkvStore.keys()?.isNotEmpty() == true) {
                        mmkvStore.clear()
                    }
                }
                val sharedPrefEntries = sharedPrefStore.all()
                Migrator.log("AppStorage.SharedPrefTable: ${sharedPrefEntries.keys}")
                // Keys in the table are decrypted with crypt before use as MMKV keys, and each
                // decrypted key is counted in totalKeys whatever its value type.
                sharedPrefStore.all().entries.iterator().forEach { (encryptedKey, value) ->
                    val decryptedKey = crypt.decrypt(encryptedKey)
                    totalKeys.add(decryptedKey)
                    // String values are decrypted as well, while numbers and booleans are copied
                    // as they are.
                    when (value) {
                        is Boolean -> mmkvStore.setBoolean(crypt.decrypt(encryptedKey), value)
                        is Int -> mmkvStore.setInt(crypt.decrypt(encryptedKey), value)
                        is Float -> mmkvStore.setFloat(crypt.decrypt(encryptedKey), value)
                        is Long -> mmkvStore.setLong(crypt.decrypt(encryptedKey), value)
                        is String -> mmkvStore.setString(
                            crypt.decrypt(encryptedKey),
                            crypt.decrypt(value)
                        )
                        else -> {
                            // Values of other types, for example string sets, are not copied;
                            // their decrypted keys are listed in the analytics event.
                            unMigratedKeys.add(crypt.decrypt(encryptedKey))
                            Log.w("SharedPrefTable found object of unknown type key $encryptedKey value $value")
                        }
                    }
                }
                // The flag is set before the counts are taken, so a failure in the analytics step
                // below does not cause the copy to run again.
                setMigrated(true)
                // migration analytics
                val sharedPrefEntryCount = sharedPrefStore.all().size
                val mmkvEntryCount = mmkvStore.keys()?.size ?: 0

                // Integer percentage of MMKV keys against shared-preferences entries, truncated: 9
                // of 10 gives 90, 2 of 3 gives 66.
                val migrationPercentage = mmkvEntryCount * 100 / sharedPrefEntryCount
                val migrationDuration =
                    System.currentTimeMillis() - migrationStartedAt
                reportMigration(
                    sharedPrefEntryCount,
                    mmkvEntryCount,
                    migrationPercentage,
                    totalKeys,
                    unMigratedKeys,
                    migrationDuration.toString()
                )
            } catch (ex: Exception) {
                // Any failure in the copy or the counts is reported as a failure event and logged,
                // never rethrown to the caller.
                reportMigrationFailure(ex.message.toString())
                Log.e(ex)
            }
        }
    }

    /**
     * Only changes routing for later calls; nothing is copied or migrated here.
     */
    override fun setEncrypted(value: Boolean) {
        encrypted = value
    }

    /**
     * Always read from shared preferences directly, so the result does not depend on whether MMKV
     * is in use.
     */
    private fun isMigrated() = sharedPrefStore.getBoolean(MIGRATED_KEY, false)

    private fun setMigrated(value: Boolean) = sharedPrefStore.putBoolean(MIGRATED_KEY, value)

    private fun reportMigration(
        sharedPrefEntryCount: Int,
        mmkvEntryCount: Int?,
        migrationPercentage: Int,
        totalKeys: Set<String>,
        unMigratedKeys: Set<String>,
        migrationDuration: String
    ) {
        // Event tracking is handed to TaskRunner instead of being done inline in migrate; the sets
        // are sent as their toString text.
        TaskRunner.subscribeBlock {
            AnalyticsManager.getInstance().getTracker().trackEvent(
                MmkvMigrationEvent(
                    MmkvEntryCount(mmkvEntryCount ?: 0),
                    MigrationDuration(migrationDuration),
                    MigrationPercentage(migrationPercentage.toDouble()),
                    SharedPrefEntryCount(sharedPrefEntryCount),
                    TotalKeys(totalKeys.toString()),
                    UnMigratedKeys(unMigratedKeys.toString())
                ),
                EventTracker.IN_HOUSE
            )
        }
    }

    private fun reportMigrationFailure(message: String) {
        TaskRunner.subscribeBlock {
            AnalyticsManager.getInstance().getTracker().trackEvent(
                MmkvMigrationFailedEvent(MigrationErrorMessage(message)),
                EventTracker.IN_HOUSE
            )
        }
    }

    /**
     * Wipes stored data while keeping a small set of values: five strings are read first, both
     * stores are cleared, then they are written back.
     */
    override fun onInit() {
        val profileBgImgUrl = getString(PrefKeys.profileBgImgUrlKey)
        val appLanguage = getString("app_language")
        val fcmToken = getString("fcm_token")
        val gameConfigString = getString("game_config_new")
        val unifiedCachedPhoneNumber = getString("unifiedCachedPhoneNumber")

        // Because getString returns "" for a missing key, keys that were absent before the clear
        // come back as empty strings, not as absent.
        clear()
        setString(PrefKeys.profileBgImgUrlKey, profileBgImgUrl)
        setString("app_language", appLanguage)
        setString("fcm_token", fcmToken)
        setString("unifiedCachedPhoneNumber", unifiedCachedPhoneNumber)
        setString("game_config_new", gameConfigString)
        setInt(PrefKeys.splitApkSentKey, 0)
        // Records whether crypt is enabled at this point, after the clear, so the flag survives
        // the reset.
        setBoolean("is_encrypted", crypt.isEnabled)
    }

    /**
     * The JSON text comes from getString, so the same MMKV or shared-preferences routing applies;
     * a parse error is logged and null is returned.
     */
    override fun <M : Serializable> getObject(key: String, classOfModelObject: Class<M>): M? {
        return getString(key, "")?.let {
            try {
                return GsonProvider.getInstance().gson.fromJson(it, classOfModelObject)
            } catch (ex: Exception) {
                Migrator.logError("Cannot convert string obtained from prefs into collection of type ${classOfModelObject.name}", ex)
                return null
            }
        }
    }

    override fun getUserId(): Int {
        return getInt("user_id")
    }

    override fun getEmailId(): String? {
        return getString("email_id")
    }

    override fun getFullName(): String? {
        return getString("user_full_name")
    }

    override fun getAccessToken(): String? {
        return getString("access_token")
    }

    override fun getTeamName(): String? {
        return getString("team_name")
    }

    override fun getRefreshToken(): String? {
        return getString("refresh_token")
    }

    /**
     * Objects are stored as Gson JSON under a string key and read back with getObject.
     */
    override fun setObject(key: String, modelObject: Serializable) {
        setString(key, GsonProvider.getInstance().gson.toJson(modelObject))
    }

    /**
     * Optional strings are stored only when present, so an earlier value stays when the response
     * leaves a field null; user_id and shouldShowOnboarding are always overwritten.
     */
    override fun saveAuthResponse(authResponse: AuthResponse) {
        setInt("user_id", authResponse.userId)
        authResponse.email?.let {
            setString("email_id", authResponse.email)
        }
        authResponse.teamName?.let {
            setString("team_name", authResponse.teamName)
        }
        authResponse.accessToken?.let {
            setString("access_token", authResponse.accessToken)
        }
        authResponse.refreshToken?.let {
            setString("refresh_token", authResponse.refreshToken)
        }
        setBoolean(
            "shouldShowOnboarding",
            authResponse.isShouldShowOnboarding
        )
        authResponse.stateName?.let {
            setString("user_state_name", authResponse.stateName)
        }
        authResponse.stateId.let { setInt("user_state_id", authResponse.stateId) }
        authResponse.userDetails?.userInfo?.let {
            setBoolean(
                "is_mobile_number_phone_verified",
                it.isMobileVerified
            )
        }

        // team_name may be written twice: first from authResponse above, then from userInfo inside
        // saveUserInfo, and the second value wins.
        val registeredUserDetails = authResponse.userDetails
        val firebaseConfig = authResponse.firebaseConfig
        setObject("firebase_config_new", firebaseConfig as Serializable)
        // Profile fields are saved only when both verifiedStatus and userInfo are non-null; a
        // response with userInfo but no verifiedStatus stores only the mobile-verified flag above.
        registeredUserDetails?.let { userDetail ->
            userDetail.verifiedStatus?.let {
                setString("verified_status", userDetail.verifiedStatus)
                userDetail.userInfo?.let {
                    saveUserInfo(userDetail.userInfo)
                }
            }
        }
    }

    /**
     * Nullable fields among these are skipped by setString, which keeps earlier values; segment is
     * always written.
     */
    private fun saveUserInfo(registeredUserInfo: RegisteredUserInfo) {
        registeredUserInfo.apply {
            setString("referral_code", shortRefCode)
            setString("mobile", mobileNum)
            setString("user_full_name", userFullName)
            setInt("segment", userSegment)
            setString("utm_source", utmSource)
            setString("utm_ref", utmRef)
            setString("team_name", teamName)
        }
    }

    override fun setUtmTerm(value: String) {
        setString("utm_term", value)
    }

    override fun setInstallSourceChanged(value: Boolean) {
        setBoolean(PrefKeys.installSourceChangedKey, value)
    }

    /**
     * Defaults to true, so a device that never stored the key reads as changed.
     */
    override fun isInstallSourceChanged(): Boolean {
        return getBoolean(PrefKeys.installSourceChangedKey, true)
    }

    override fun setClientConfigData(clientConfigData: String) {
        setString(PrefKeys.profileLiteNeededKey, clientConfigData)
    }

    override fun getClientConfigData(): String {
        return getString(PrefKeys.profileLiteNeededKey, "")
    }

    override fun setSiteId(siteId: String) {
        setString(PrefKeys.webAttributionSiteId, siteId)
    }

    override fun getSiteId(siteId: String) {
        setString(PrefKeys.attributionSiteId, siteId)
    }

    /**
     * Reads the key written by getSiteId, not the one written by setSiteId.
     */
    override fun getTrackingSiteId(): String? {
        return getString(PrefKeys.attributionSiteId)
    }

    /**
     * Writes the literal key "isInstallSourceChanged", which isInstallSourceChanged does not read;
     * that getter reads PrefKeys.installSourceChangedKey.
     */
    override fun markInstallSourceChanged() {
        setBoolean("isInstallSourceChanged", true)
    }

    override fun setFirebaseTokenSent(value: Boolean) {
        setBoolean("firebase_token_sent", value)
    }

    override fun isFirebaseTokenSent(): Boolean {
        return getBoolean("firebase_token_sent", false)
    }

    override fun getExperimentToken(): String? {
        return getString("experiment-token")
    }

    override fun setExperimentToken(token: String) {
        setString("experiment-token", token)
    }

    override fun getAdvertiserId(): String? {
        return getString("advertiser_id")
    }

    override fun setAdvertiserId(advertiserId: String) {
        setString("advertiser_id", advertiserId)
    }

    override fun setFcmToken(fcmToken: String) {
        setString("fcm_token", fcmToken)
    }

    override fun setFirstLaunch(value: Boolean) {
        setBoolean("first_launch", value)
    }

    /**
     * Defaults to false until setFirstLaunch stores a value.
     */
    override fun isFirstLaunch(): Boolean {
        return getBoolean("first_launch", false)
    }

    override fun setLanguage(language: String) {
        setString("user_language", language)
    }

    /**
     * app_language is one of the keys kept across onInit, while user_language, written by
     * setLanguage, is cleared there.
     */
    override fun getAppLanguage(): String? = getString("app_language")

    override fun getUserLanguage(): String? = getString("user_language")

    override fun isLanguageChanged(): Boolean = getBoolean("lang_changed")

    /**
     * Clearing stores an empty string rather than removing the key, so contains still reports it
     * afterwards.
     */
    override fun clearGeoLocation() {
        setString("geo_location_data", "")
    }

    companion object {
        /**
         * Stored only in shared preferences through isMigrated and setMigrated, so it never needs
         * MMKV to be readable.
         */
        private const val MIGRATED_KEY = "has_migrated_to_greenfield_mmkv"
    }
}
