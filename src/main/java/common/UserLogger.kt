/*
 * Collects user-action and network log lines and writes them encrypted, one per line, to
 * AppUserLog/log.txt under the app's files directory, but only when a stored preference flag is
 * on. logUserAction buffers tagged timestamps in memory. storeUserLogs flushes that buffer through
 * storeLog and then appends a device-details line, while loggingInterceptor routes OkHttp body
 * logs into storeLog as well. shareLogIntent exposes the file through a FileProvider URI in a
 * share chooser, and LogDecryptTask reads an encrypted file back and appends the decrypted text to
 * AppUserDecryptedLog/DecryptedLog.txt.
 */
package common

import android.content.Context
import android.content.Intent
import android.util.Pair
import android.widget.Toast
import androidx.core.content.FileProvider
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.IAppDataProvider
import com.app.dream11Pro.R
import okhttp3.logging.HttpLoggingInterceptor
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter

object UserLogger {

    /**
     * Lazy, but the isUserLoggingEnabled initialiser below reads dataProvider, so the provider is
     * resolved during object initialisation anyway.
     */
    private val dataProviderLazy = lazy { DataHolderFactory.getInstance().getProvider() }
    val dataProvider: IAppDataProvider by dataProviderLazy
    /**
     * In-memory buffer: logUserAction fills it and storeUserLogs empties it.
     */
    private val userLogs = lazy { ArrayList<Pair<String, String>>() }
    private val userLogEntries: ArrayList<Pair<String, String>> by userLogs
    val appContext: Context = DreamApplication.getInstance().applicationContext
    /**
     * Read once when the object initialises, so a later change to the preference has no effect
     * while the process lives; a missing device, preferences or prefs counts as disabled.
     */
    private var isUserLoggingEnabled =
        dataProvider.getDevice()?.getPreferences()?.getPrefs()?.getBoolean("is_user_logging_enabled_db", false) ?: false

    /**
     * appends the encrypted tag and time to the user log file
     * */
    fun storeLog(tag: String, time: String = System.currentTimeMillis().toString()) {
        // When logging is disabled the method returns at once, so nothing is encrypted or written.
        if (!isUserLoggingEnabled) return
        runTask {
            try {
                // For example, tag Login with time 1700 gives the plain text
                // AppUserLogs::Login,1700 before encryption.
                val msg = "AppUserLogs::$tag,$time"
                val log = dataProvider.getDevice().encrypt(msg)
                val dir = File(appContext.filesDir, "AppUserLog")
                if (!dir.exists()) dir.mkdirs()
                val folder = File(appContext.filesDir.absolutePath + "/AppUserLog")
                val file = File(folder, "log.txt")
                if (!file.exists()) {
                    file.createNewFile()
                }
                // The true flag opens the file in append mode, so each call adds one encrypted
                // entry and a line break after the earlier entries.
                val writer = BufferedWriter(
                    FileWriter(
                        file,
                        true
                    )
                )
                writer.append(log)
                writer.newLine()
                writer.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun logUserAction(tag: String) {
        if (!isUserLoggingEnabled) return
        // Stored in memory only; nothing reaches the file until storeUserLogs runs.
        userLogEntries.add(Pair(tag, System.currentTimeMillis().toString()))
    }

    fun storeUserLogs() {
        if (!isUserLoggingEnabled) return
        // Each buffered pair becomes one storeLog tag that combines the original tag and its
        // recorded time; storeLog also adds its own default time from this flush.
        userLogEntries.forEach { storeUserLog ->
            storeLog("DreamApplication::storeUserLogs::${storeUserLog.first}second::${storeUserLog.second}")
        }
        // Cleared right after the entries are passed to storeLog, so a second flush does not write
        // them again.
        userLogEntries.clear()
        // getNetworkSpeed and getWifiInfo are indexed at 0 and 1, so each must return at least two
        // elements.
        val util = DeviceUtils.fromContext(appContext)
        storeLog(
            "DreamApplication::DeviceDetails::" +
                "AppVersionName::${util.getAppVersionName()}DeviceVersion::" +
                "${util.getDeviceVersion()}OS::${util.getOsName()}IsRooted::${util.getRootedStatus()}" +
                "carrierName::${util.getCarrierName()}manufacturer::${util.getManufacturer()}model::${util.getModel()}" +
                "operatorName::${util.getOperatorName()}DataSaverMode::${util.getDataSaverMode()}" +
                "PowerSaveMode::${util.isPowerSaveMode()}::Downspeed" +
                "::${util.getNetworkSpeed()[0]}UpSpeed::${util.getNetworkSpeed()[1]}" +
                "NetworkSpeedWifi::${util.getWifiInfo()[0]}level::${util.getWifiInfo()[1]}" +
                "isConnectedWifi::${util.isConnectedWifi()}"
        )
    }

    fun shareLogIntent(): Intent? {
        try {
            // A disabled flag and a missing file both show the same toast and return null.
            if (!isUserLoggingEnabled) {
                Toast.makeText(appContext, R.string.activate_user_logging, Toast.LENGTH_SHORT).show()
                return null
            }
            val file = File(appContext.filesDir.absolutePath + "/AppUserLog", "log.txt")
            if (!file.exists()) {
                Toast.makeText(appContext, R.string.activate_user_logging, Toast.LENGTH_SHORT).show()
                return null
            }
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            // Shares a content URI from FileProvider under the app's provider authority instead of
            // a file path; the read-grant flag lets the receiving app open it.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(appContext, "com.app.dream11Pro.provider", file))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return Intent.createChooser(intent, null)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(appContext, R.string.some_error_occured, Toast.LENGTH_SHORT).show()
        }
        return null
    }

    /**
     * Each intercepted message goes to storeLog with the source prefix; at BODY level headers and
     * bodies are included, so every such line is encrypted and appended when logging is enabled.
     */
    fun loggingInterceptor(source: String): HttpLoggingInterceptor {
        val logger = HttpLoggingInterceptor.Logger { message ->
            logNetwork(source, message)
        }
        return HttpLoggingInterceptor(logger).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    private fun logNetwork(source: String, message: String) {
        storeLog("Network::$source::okhttp::$message")
    }

    class LogDecryptTask(private val encryptedFile: File) : () -> Unit {
        override fun invoke() {
            try {
                val dir = File(appContext.filesDir, "AppUserDecryptedLog")
                if (!dir.exists()) dir.mkdirs()
                val folder = File(appContext.filesDir.absolutePath + "/AppUserDecryptedLog")
                // The output file is opened in append mode, so repeated runs add further decrypted
                // copies after the existing text.
                val file = File(folder, "DecryptedLog.txt")
                if (!file.exists()) {
                    file.createNewFile()
                }
                val reader = BufferedReader(
                    FileReader(
                        encryptedFile
                    )
                )
                val writer = BufferedWriter(
                    FileWriter(
                        file,
                        true
                    )
                )

                val msgBuilder = StringBuilder("")
                // Lines are joined until a blank line arrives; that line triggers decrypting the
                // joined text and writing it on its own line, and any text after the last blank
                // line stays in the builder and is not written.
                writer.use { reader.forEachLine {
                    // a blank line closes the collected encrypted entry
                    if (it.isBlank()) {
                        val data = dataProvider.getDevice().decrypt(msgBuilder.toString())
                        writer.append(data)
                        writer.newLine()
                        msgBuilder.setLength(0)
                    }
                    msgBuilder.append(it)
                } }
                reader.close()
                writer.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}
