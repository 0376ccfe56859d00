package com.sendbird.android.internal.utils

import java.net.URLEncoder

/** The string encoded for a URL path or query in UTF-8; null stays null. */
fun String?.urlEncodeUtf8(): String? = this?.let { URLEncoder.encode(it, "UTF-8") }
