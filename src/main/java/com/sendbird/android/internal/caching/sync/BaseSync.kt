package com.sendbird.android.internal.caching.sync

import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.Request
import com.sendbird.android.internal.utils.Response
import kotlin.jvm.internal.DefaultConstructorMarker
import java.util.concurrent.ExecutionException

/**
 * The SDK's base of a sync run: a run
 * pages through the server with requests sent on the context's queue, hands each page to its handler,
 * and goes from created to running, then to done (all pages read) or disposed (stopped early).
 */
abstract class BaseSync<T>(
    val context: SendbirdContext,
    val channelManager: ChannelManager,
) {
    /** The form the Java syncs call (Kotlin's constructor with default arguments). */
    constructor(context: SendbirdContext, channelManager: ChannelManager, marker: DefaultConstructorMarker?) :
        this(context, channelManager)

    enum class SyncLifeCycle { CREATED, RUNNING, DONE, DISPOSED }

    /** Takes each page of a run. */
    fun interface RunLoopHandler<T> {
        fun onNext(result: T)
    }

    @Volatile
    var lifeCycle: SyncLifeCycle = SyncLifeCycle.CREATED
        private set

    abstract val tag: String

    @Throws(SendbirdException::class)
    abstract fun run(handler: RunLoopHandler<T>)

    fun changeLifecycle(lifeCycle: SyncLifeCycle) {
        Logger.dev("[$tag] changeLifecycle: ${this.lifeCycle} -> $lifeCycle")
        this.lifeCycle = lifeCycle
    }

    /** A run goes on loading while it is running. */
    open fun shouldContinueLoading(): Boolean = lifeCycle == SyncLifeCycle.RUNNING

    /** The base sync has nothing of its own to check; each sync checks its tokens or params. */
    @Throws(SendbirdException::class)
    protected open fun checkValid() {
    }

    /** Sends the request and waits for its answer; an error in sending it is thrown. */
    @Throws(Exception::class)
    fun requestOrThrow(request: Request): Response<JsonObject> = try {
        context.requestQueue.send(request).get()
    } catch (e: ExecutionException) {
        throw e.cause ?: e
    }

    override fun toString(): String = "BaseSync(lifeCycle=$lifeCycle)"
}
