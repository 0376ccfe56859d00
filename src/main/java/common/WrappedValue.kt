package common

/** Either a left value or a right value. */
sealed class WrappedValue {
    class Left private constructor(val value: Any?) : WrappedValue() {
        companion object {
            fun of(value: Any?): WrappedValue = Left(value)
        }
    }

    class Right private constructor(val value: Any?) : WrappedValue() {
        companion object {
            fun of(value: Any?): WrappedValue = Right(value)
        }
    }
}
