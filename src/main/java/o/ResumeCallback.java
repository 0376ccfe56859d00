package o;

import runtime.Result;

public interface ResumeCallback<T> extends ValueReceiver<T> {

    public static final class Helper {
        // Resumes the callback with the value or the failure held by the result
        public static <T> void deliver(ResumeCallback<? super T> callback, Object obj) {
            // obj is a boxed Result. When it holds no exception, obj itself is the value and is
            // cast to T.
            Throwable exceptionOrNull = Result.exceptionOrNull_impl(obj);
            if (exceptionOrNull == null) {
                callback.resume((T) obj);
            } else {
                callback.resumeWithException(exceptionOrNull);
            }
        }
    }

    void resume(T t);

    void resumeWithException(Throwable th);
}
