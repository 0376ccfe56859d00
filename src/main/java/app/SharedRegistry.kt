package app

/** The plug-in core's service that its plug-ins share (common.MelvofenCore). */
interface SharedService

/** What the plug-ins share of how the core was started (common.MelvofenParameters). */
interface SharedComponent

/**
 * The plug-in registry the plug-ins' dependencies read (app.CoreClientConfig): the core fills it
 * when it is started (common.MelvofenCore.initialize) with itself and what it was started with.
 */
class SharedRegistry private constructor() {
    @Volatile
    private var service: SharedService? = null

    @Volatile
    private var component: Any? = null

    fun register(service: SharedService, component: Any) {
        this.service = service
        this.component = component
    }

    fun getService(): SharedService = service ?: throw IllegalStateException("The plug-in core is not started")

    fun getComponent(): Any = component ?: throw IllegalStateException("The plug-in core is not started")

    companion object {
        private val instance = SharedRegistry()

        fun getInstance(): SharedRegistry = instance
    }
}
