/*
 * Builds a new RequestGroup on every call and serves as a lazy initializer for it.
 */
package core

internal object RequestGroupProvider : () -> RequestGroup {
    override fun invoke() = RequestGroup()
}
