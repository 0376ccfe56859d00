package com.sendbird.android.internal.handler

/** Told of the local cache database's name and version, and of each step of its opening. */
interface DBInitHandler {
    val dbName: String
    val dbVersion: Int
    fun onStarted()
    fun onCreate()
    fun onUpgrade(oldVersion: Int, newVersion: Int)
    fun onOpened()
    fun onCompleted()
}
