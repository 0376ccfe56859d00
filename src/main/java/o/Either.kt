package o

/**
 * Either a left value (InstrumentAction) or a right value (Instrument), as EitherExtensions builds
 * and reads it.
 */
sealed class Either<out A, out B> : Kind<Kind<Any?, A>, B> {
    class Instrument<out B>(private val value: B) : Either<Nothing, B>() {
        fun `$values`(): B = value
    }

    class InstrumentAction<out A>(val value: A) : Either<A, Nothing>() {
        /** The left value, as o/updateVisuals$1 reads it. */
        fun InstrumentAction(): A = value
    }

    /** Maps a right value with [f]; a left value passes through unchanged. */
    fun <C> Instrument(f: (B) -> C): Either<A, C> = when (this) {
        is Instrument -> Either.Instrument(f(`$values`()))
        is InstrumentAction -> this
    }

    companion object values {
        /** A left value. */
        fun <L> Instrument(left: L): Either<L, Nothing> = Either.InstrumentAction(left)

        /** A right value. */
        fun <R> InstrumentAction(right: R): Either<Nothing, R> = Either.Instrument(right)
    }
}
