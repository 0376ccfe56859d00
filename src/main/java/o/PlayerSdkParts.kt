package o

import android.content.Context
import org.chromium.net.CronetEngine

/*
 * The video player SDK's small holders that o/ControlsLayoutManager.PlayerSdk makes and hands out.
 */

/** A boolean the SDK keeps (PlayerSdk stores its debug flag in it). */
interface StateValue {
    fun setValue(value: Boolean)
}

class DefaultStateValue : StateValue {
    var value = false
        private set

    override fun setValue(value: Boolean) {
        this.value = value
    }
}

/** A player state: its code and the data that came with it. */
class PlaybackState(val state: Int, val data: Any?)

abstract class PlaybackStateProvider {
    abstract fun createState(): PlaybackState?
}

/** The context and debug flag that the SDK was started with. */
class SdkEnvironment(val context: Context, val isDebug: Boolean)

class SdkRegistry

class ContextHelper(val context: Context)

class SdkAttributes

class SdkAttributesProvider {
    companion object {
        private val default = SdkAttributes()

        @JvmStatic
        fun getDefault(): SdkAttributes? = default
    }
}

/** Makes the Cronet engine; no Cronet provider is in this build, so there is none. */
object CronetEngineFactory {
    @JvmStatic
    fun create(context: Context, storagePath: String?, http2: Boolean): CronetEngine? = null
}
