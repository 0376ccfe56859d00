/*
 * Declares a combined value-source and value-mapping contract; its companion holds two stateless
 * functions that wrap any value, null included, as WrappedValue.Left or WrappedValue.Right.
 */
package common

interface AnyValueMapping : ValueSource<Any?>, ValueMapping {
    class Default

    companion object {
        object LeftMapper :
            (Any?) -> WrappedValue {
            override fun invoke(value: Any?): WrappedValue {
                return WrappedValue.Left.of(value)
            }
        }

        object RightMapper :
            (Any?) -> WrappedValue {
            override fun invoke(value: Any?): WrappedValue {
                return WrappedValue.Right.of(value)
            }
        }
    }
}
