/*
 * An RxJava Observable that is also an Observer; nullable wraps it in SerializedSubject unless it
 * already is one.
 */
package o;

public abstract class AbstractSerializer<T>
extends io.reactivex.Observable<T>
implements io.reactivex.Observer<T> {
    public final AbstractSerializer<T> nullable() {
        AbstractSerializer abstractSerializer = this instanceof SerializedSubject ? this : new SerializedSubject(this);
        return abstractSerializer;
    }
}
