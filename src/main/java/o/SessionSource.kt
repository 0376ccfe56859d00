/*
 * Session source whose getSession gives a SessionReady of A.
 */
package o

interface SessionSource<A> :
    SessionReady<SessionDescriptor<out A>>,
    SessionToken<A> {

    fun getSession(): SessionReady<A>
}
