/*
 * Holds one process-wide PublishSubject of strings, created when the class loads. getSubject and
 * subject return that same instance, so a value pushed through it reaches only those subscribed at
 * that moment.
 */
package o;

import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

public final class HomeSubject {
    public static final HomeSubject INSTANCE = new HomeSubject();
    private static final PublishSubject<String> SUBJECT;

    static {
        PublishSubject<String> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create()");
        SUBJECT = subject;
    }

    private HomeSubject() {
    }

    public static PublishSubject<String> getSubject() {
        return SUBJECT;
    }

    public static PublishSubject<String> subject() {
        return SUBJECT;
    }
}
