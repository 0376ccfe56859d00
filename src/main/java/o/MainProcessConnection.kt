/*
 * Keeps one process-wide binding to MainProcessServerService and runs work once that binding
 * exists. runInMainProcess binds on demand and blocks its caller on a latch until the bind
 * callback reports success or failure. onServiceConnected stores the remote interface and releases
 * the pending callback. A disconnect or a dead binding clears all state, so the next call binds
 * again.
 */
package o

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.app.dream11.utils.MainProcessServerService
import java.util.concurrent.CountDownLatch

object MainProcessConnection : ServiceConnection {

    private var serverComm: IMainProcessServerCommunication? = null
    private var pendingCallback: ((Boolean) -> Unit)? = null
    private var isBound = false

    private fun bind(context: Context, callback: ((Boolean) -> Unit)) {
        // When already connected, success is reported at once without binding again.
        if (isBound) {
            callback.invoke(true)
            return
        }

        pendingCallback = callback

        val bindIntent = Intent(context, MainProcessServerService::class.java)
        // A false return or a null application context means no connection callback will arrive,
        // so the pending callback is cleared and failure is reported here.
        if (context.applicationContext?.bindService(bindIntent, this, Context.BIND_AUTO_CREATE) != true) {
            pendingCallback = null
            callback.invoke(false)
        }
    }

    override fun onBindingDied(name: ComponentName?) {
        super.onBindingDied(name)
        reset()
    }

    fun runInMainProcess(context: Context, processFunction: () -> Unit, catchFunction: () -> Unit) {
        if (isBound) {
            processFunction.invoke()
        }
        else {
            val latch = CountDownLatch(1)
            bind(context) { isSuccess ->
                if (isSuccess)
                    processFunction.invoke()
                else
                    catchFunction.invoke()

                latch.countDown()
            }

            // Blocks until the service connection reports back
            try {
                latch.await()
            } catch (e: Exception) {
                // If waiting is interrupted, the fallback runs.
                catchFunction.invoke()
            }
        }
    }

    @JvmStatic
    fun isGroupAllowed(groupId: String): Boolean = serverComm?.checkGroup(groupId) ?: false

    override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
        serverComm = IMainProcessServerCommunication.Stub.asInterface(iBinder)
        isBound = true
        pendingCallback?.invoke(true)
        // Cleared so that each bind's callback fires only once.
        pendingCallback = null
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        reset()
    }

    private fun reset() {
        isBound = false
        serverComm = null
        pendingCallback = null
    }
}
