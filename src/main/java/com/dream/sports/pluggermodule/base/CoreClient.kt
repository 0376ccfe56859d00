/*
 * Gives callers one injected entry point to a network sender and to local storage. send hands the
 * request straight to networkClient, the string and long helpers read and write
 * databaseInjector.storage, and the item methods go through
 * databaseInjector.forComponent(component).dao. All five fields are lateinit and filled by
 * injection, so injection must run before any method is called or the access throws. Key-value
 * calls do nothing when storage is null, and reads then fall back to an empty string or zero.
 */
package com.dream.sports.pluggermodule.base

import android.content.Context
import com.google.gson.Gson
import javax.inject.Inject
import common.ComponentKey
import o.buildPath as ConfigProvider
import o.buildRect as DatabaseInjector
import common.Item
import o.`Motion$1` as NetworkClient
import common.Request
import common.Response

public class CoreClient() {
  @Inject
  internal lateinit var configProvider: ConfigProvider

  @Inject
  internal lateinit var context: Context

  @Inject
  internal lateinit var databaseInjector: DatabaseInjector

  @Inject
  internal lateinit var gson: Gson

  @Inject
  internal lateinit var networkClient: NetworkClient


  public suspend fun send(request: Request?): Response<Any> = networkClient.send(request)


  public fun putString(mapKey: String, mapValues: String): Unit {
    databaseInjector.storage?.putString(mapKey, mapValues)
  }

  public fun getString(mapKey: String): String {
    val username = databaseInjector.storage?.getString(mapKey)
    // A missing key and null storage both give an empty string, so callers cannot tell these apart
    // from a stored empty value.
    return username ?: ""
  }


  /**
   * Gives 0 when storage is null or holds no long for the key.
   */
  public fun getLong(mapKey: String): Long = databaseInjector.storage?.getLong(mapKey) ?: 0

  public fun putLong(mapKey: String, value: Long): Unit {
    databaseInjector.storage?.putLong(mapKey, value)
  }

  public fun remove(mapKey: String): Unit {
    databaseInjector.storage?.remove(mapKey)
  }

  public suspend fun insertItems(component: ComponentKey?, items: List<Item>?): Unit {
    databaseInjector.forComponent(component).dao.insertAll(items)
  }

  public fun findItems(component: ComponentKey?, table: String?, filter: ArrayList<String>?):
      Any {
    val items = databaseInjector.forComponent(component).dao.findByName(table, filter)

    // An empty dao result is swapped for a new ArrayList<Item>; a non-empty one is returned as is,
    // and the Any return type leaves the cast to callers.
    return if (items.isEmpty()) {
      ArrayList<Item>()
    } else {
      items
    }
  }

  public suspend fun queryItems(
    component: ComponentKey?,
    query: ArrayList<String>?,
    fields: String?,
    size: Int,
  ): Int {
    return databaseInjector.forComponent(component).dao.query(query, fields, size)
  }

  public suspend fun deleteItems(
    component: ComponentKey?,
    query: ArrayList<String>?,
    fields: String?,
  ): Int {
    return databaseInjector.forComponent(component).dao.delete(query, fields)
  }

}
