package com.sendbird.android.internal

import com.google.gson.Gson

/** The one Gson instance that the SDK serializes its JSON with. */
object GsonHolder {
    val gson: Gson = Gson()
}
