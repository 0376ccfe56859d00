package o

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** The scheduler the chat window's card updates run on: the main thread, where their views' fields are read. */
object AppSchedulers {
    fun scheduler(): Scheduler = AndroidSchedulers.mainThread()
}
