package com.instabug.library

/** A feature's job that hands what it keeps to the network layer. */
abstract class InstabugNetworkJob {
    abstract fun start()
}
