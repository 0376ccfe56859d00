package o

/**
 * A listener of a result ([S]) or an error ([E]), as o/AuthCallback (Amazon sign-in's callback, with
 * its progress [P]) extends it.
 */
interface ResultListener<S, P, E> {
    fun onSuccess(result: S)

    fun onError(error: E)
}
