/*
 * Each function writes one injected field of a CoreClient. The overloads of `$values` are picked
 * by the type of their second argument: buildRect, Gson, Motion$1 or buildPath. The injector reads
 * nothing, so the order of calls does not matter.
 */
package o

import android.content.Context
import com.dream.sports.pluggermodule.base.CoreClient
import com.google.gson.Gson

/**
 * The core client's members injector (Dagger's): it sets
 * each injected field of a com/dream/sports/pluggermodule/base/CoreClient.
 */
object CoreClientMembersInjector {
    @JvmStatic
    fun InstrumentAction(client: CoreClient, context: Context) {
        client.context = context
    }

    @JvmStatic
    fun `$values`(client: CoreClient, database: buildRect) {
        client.databaseInjector = database
    }

    @JvmStatic
    fun `$values`(client: CoreClient, gson: Gson) {
        client.gson = gson
    }

    @JvmStatic
    fun `$values`(client: CoreClient, networkClient: `Motion$1`) {
        client.networkClient = networkClient
    }

    @JvmStatic
    fun `$values`(client: CoreClient, config: buildPath) {
        client.configProvider = config
    }
}
