package o

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** Tells the app's listeners of the signed-in user's data: the last published, then each new one. */
object UserDataNotifier {
    private val subject = BehaviorSubject.create<UserEventData>()

    @JvmStatic
    fun publish(data: UserEventData) = subject.onNext(data)

    @JvmStatic
    fun updates(): Observable<UserEventData> = subject
}
