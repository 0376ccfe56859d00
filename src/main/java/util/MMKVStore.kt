package util

import android.content.Context
import android.util.Base64
import com.app.dream11.core.device.store.database.ValueType
import o.MmkvStorage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.concurrent.Executors

/**
 * The app's MMKV store (o.MmkvStorage) for small state outside the session: flags and serialized
 * objects (kept as Base64 text).
 */
class MMKVStore private constructor(private val storage: MmkvStorage) {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        storage.getBoolean(key, defaultValue, ValueType.BOOLEAN)

    fun putBoolean(key: String, value: Boolean) = storage.setBoolean(key, value)

    /** Stores the object; async writes on the store's background thread, in the order they were asked. */
    fun putSerializable(key: String, value: Serializable, async: Boolean) {
        val write = {
            val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(value) } }.toByteArray()
            storage.setString(key, Base64.encodeToString(bytes, Base64.NO_WRAP))
        }
        if (async) writes.execute(write) else writes.submit(write).get()
    }

    /** The stored object; null when there is none or it can't be read. */
    fun getSerializable(key: String): Serializable? = try {
        writes.submit {}.get()
        val text = storage.getString(key, "", ValueType.STRING)
        if (text.isEmpty()) null
        else ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).use { it.readObject() as Serializable }
    } catch (e: Exception) {
        null
    }

    companion object {
        // Writes of serialized objects, one at a time; a read waits for those asked before it
        private val writes = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }

        @JvmStatic
        fun getInstance(context: Context): MMKVStore =
            MMKVStore(MmkvStorage.getInstance(context.applicationContext ?: context, context.packageName))
    }
}
