package common

import android.app.Application
import com.alralin.nonui.AlraLin

/** Starts the payment SDK for the app, when JS asks for it (the bridge's "initAlraLin" action). */
object AlraLinInitializer {
    fun initialize(application: Application) {
        AlraLin.init(application)
    }
}
