package common

import android.os.Handler
import android.os.Looper
import io.reactivex.schedulers.Schedulers

/** Runs the block on the main thread: at once when called there, else posted to it. */
fun runOnMainThread(block: () -> Any?) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post { block() }
    }
}

/** Runs the block on a worker thread. */
fun runInBackground(block: () -> Any?) {
    Schedulers.io().scheduleDirect { block() }
}
