package com.alralin.commons.wallets

import java.io.Serializable

/** Where the wallet's Android app is had: its store link and a direct download link. */
data class Android(val store: String?, val download: String?) : Serializable
