package o

/** The scheduler that presenters answer on: Android's main thread. */
typealias UiSchedulers = io.reactivex.android.schedulers.AndroidSchedulers
