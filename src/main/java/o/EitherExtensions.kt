@file:JvmName("EitherExtensions")

package o

public fun <L> leftOf(left: L): Either<L, Nothing> = Either.values.Instrument(left)

public fun <R> rightOf(right: R): Either<Nothing, R> = Either.values.InstrumentAction(right)

/**
 * f runs only for the Instrument case; an InstrumentAction passes through unchanged.
 */
public fun <A, B, C> Kind<Kind<Any?, A>, B>.flatMap(f: (B) -> Either<A, C>): Either<A, C> =
    when (val either = this as Either<A, B>) {
        is Either.Instrument -> f(either.`$values`())
        is Either.InstrumentAction -> either
    }

/**
 * ff is read only when this is Instrument, and its function is applied to that value.
 */
public fun <A, B, C> Kind<Kind<Any?, A>, B>.ap(ff: Kind<Kind<Any?, A>, (B) -> C>): Either<A, C> =
    flatMap { a -> (ff as Either<A, (B) -> C>).Instrument { f -> f(a) } }

public inline fun <A> A.left(): Either<A, Nothing> = Either.InstrumentAction(this)

public inline fun <A> A.right(): Either<Nothing, A> = Either.Instrument(this)

/**
 * default is evaluated only when the value is null.
 */
public fun <A, B> B?.rightIfNotNull(default: () -> A): Either<A, B> =
    if (this == null) Either.InstrumentAction(default()) else Either.Instrument(this)

/** Gives a right for values that pass [predicate], else a left built by [default]. */
public fun <A, B> rightIf(predicate: (B) -> Boolean, default: () -> A): (B) -> Either<A, B> =
    { if (predicate(it)) it.right() else default().left() }

/** Gives a right for values that pass [predicate], else a left built from the value by [default]. */
public fun <A, B> rightIfOrElse(predicate: (B) -> Boolean, default: (B) -> A): (B) -> Either<A, B> =
    { if (predicate(it)) it.right() else default(it).left() }

/** Gives a right for non-null values, else a left built by [default]. */
public fun <A, B> rightIfNotNullOrElse(default: () -> A): (B?) -> Either<A, B> =
    { it.rightIfNotNull { default() } }

/**
 * A default that always yields null, for the builders above.
 */
public fun nullDefault(): () -> Nothing? = { null }
