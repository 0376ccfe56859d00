package lib

import android.app.Application
import android.content.Context

/** The application that AlraLin.init hands the SDK, for the calls that are given no context. */
class ContextHolder private constructor() {
    companion object {
        @Volatile
        private var context: Context? = null

        fun init(application: Application) {
            context = application
        }

        fun isInitialized(): Boolean = context != null

        fun get(): Context = context ?: throw IllegalStateException("AlraLin.init was not called")
    }
}
