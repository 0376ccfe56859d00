package o

import common.ComponentKey
import common.Item
import common.Request
import common.Response

/**
 * The plug-in base's network client, as its component (o/ModulePluginCoreComponent) provides it and the core
 * client (com/dream/sports/pluggermodule/base/CoreClient, which names it NetworkClient) calls it.
 */
interface `Motion$1` {
    suspend fun send(request: Request?): Response<Any>
}

/**
 * The plug-in base's database, as its component (o/ModulePluginCoreComponent) provides it and the core client
 * (which names it DatabaseInjector) calls it: a key-value storage, and per component the DAO of its
 * items.
 */
interface buildRect {
    val storage: Storage?

    fun forComponent(component: ComponentKey?): ComponentDatabase

    interface Storage {
        fun putString(key: String, value: String)

        fun getString(key: String): String?

        fun getLong(key: String): Long?

        fun putLong(key: String, value: Long)

        fun remove(key: String)
    }

    interface ComponentDatabase {
        val dao: ItemDao
    }

    interface ItemDao {
        suspend fun insertAll(items: List<Item>?)

        fun findByName(table: String?, filter: ArrayList<String>?): List<Item>

        suspend fun query(query: ArrayList<String>?, fields: String?, size: Int): Int

        suspend fun delete(query: ArrayList<String>?, fields: String?): Int
    }
}

/**
 * The plug-in base's config, as its component (o/ModulePluginCoreComponent) provides it and the core client
 * (which names it ConfigProvider) holds it; named only as a type.
 */
interface buildPath
