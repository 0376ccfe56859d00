package shared

import com.app.dream11.dream11.DreamApplication

/** The processes that the auth provider screen may run in: the app's own main process. */
object ProcessWhitelist {
    fun allowedProcesses(): Set<String> = setOf(DreamApplication.getInstance().packageName)
}
