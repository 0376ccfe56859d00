package o

import android.content.Context
import common.PlatformService

/** The platform's services with the app's strings (AppDataManager's platformServices). */
class PlatformServices(platform: PlatformService, private val context: Context) : PlatformService by platform {
    fun getString(id: Int, vararg args: Any?): String = context.getString(id, *args)

    fun getString(id: Int): String = context.getString(id)
}
