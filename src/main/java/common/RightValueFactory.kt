/*
 * Holds a stateless function that wraps any value as WrappedValue.Right.
 */
package common

class RightValueFactory {
    object RightValueMapper :
        (Any?) -> WrappedValue {
        override fun invoke(value: Any?): WrappedValue {
            return WrappedValue.Right.of(value)
        }
    }
}
