package common

/** The key-value storage that JS reads and writes through the React module: the device's storage. */
class D11Storage(private val storage: KeyValueStorage) {
    /** The store can be read: it lists its keys. */
    val isAvailable: Boolean
        get() = storage.getAllKeys() != null

    fun hasKey(key: String): Boolean = storage.contains(key)

    fun getBoolean(key: String): Boolean = storage.getBoolean(key)

    fun getInt(key: String): Int = storage.getInt(key)

    fun getLong(key: String): Long = storage.getLong(key)

    fun getString(key: String): String = storage.getString(key, "")

    fun putBoolean(key: String, value: Boolean) = storage.setBoolean(key, value)

    fun putInt(key: String, value: Int) = storage.setInt(key, value)

    fun putLong(key: String, value: Long) = storage.setLong(key, value)

    fun putString(key: String, value: String) = storage.setString(key, value)
}

fun D11Storage.readBoolean(key: String): Boolean = getBoolean(key)

fun D11Storage.readInt(key: String): Int = getInt(key)

fun D11Storage.readLong(key: String): Long = getLong(key)

fun D11Storage.readString(key: String): String = getString(key)
