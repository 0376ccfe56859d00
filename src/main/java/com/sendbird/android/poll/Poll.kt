package com.sendbird.android.poll

import com.google.gson.JsonObject
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getLongOrDefault

/** A poll of a channel, as the server's change logs give it. */
class Poll private constructor(val id: Long, val updatedAt: Long) {
    override fun toString(): String = "Poll(id=$id, updatedAt=$updatedAt)"

    companion object {
        /** The poll an object of the server names ("id"; "updated_at" 0 when absent). */
        @JvmStatic
        fun newInstance(context: SendbirdContext, obj: JsonObject): Poll =
            Poll(obj.getLongOrDefault("id", 0L), obj.getLongOrDefault("updated_at", 0L))
    }
}
