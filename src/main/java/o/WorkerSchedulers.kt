package o

/** The background schedulers (io) that presenters run their requests on: RxJava's Schedulers. */
typealias WorkerSchedulers = io.reactivex.schedulers.Schedulers
