/*
 * Where a wallet's app can be downloaded. Only Android links are held.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class DownloadLink(val android: Android?) : Serializable
