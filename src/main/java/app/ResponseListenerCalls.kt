package app

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener

/** What app.ResponseListenerAction runs when Amazon Pay's unlink is subscribed to: the listener hears Loading. */
object ResponseListenerCalls {
    @JvmStatic
    fun notifyListener(listener: ResponseListener<*>) = listener.onEvent(Response.Loading)
}
