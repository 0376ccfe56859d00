@file:JvmName("EitherExtensions")

package o

public fun <L> leftOf(left: L): onPostMessage<L, Nothing> = onPostMessage.values.Instrument(left)

public fun <R> rightOf(right: R): onPostMessage<Nothing, R> = onPostMessage.values.InstrumentAction(right)

/**
 * f runs only for the Instrument case; an InstrumentAction passes through unchanged.
 */
public fun <A, B, C> Kind<Kind<Any?, A>, B>.flatMap(f: (B) -> onPostMessage<A, C>): onPostMessage<A, C> =
    when (val either = this as onPostMessage<A, B>) {
        is onPostMessage.Instrument -> f(either.`$values`())
        is onPostMessage.InstrumentAction -> either
    }

/**
 * ff is read only when this is Instrument, and its function is applied to that value.
 */
public fun <A, B, C> Kind<Kind<Any?, A>, B>.ap(ff: Kind<Kind<Any?, A>, (B) -> C>): onPostMessage<A, C> =
    flatMap { a -> (ff as onPostMessage<A, (B) -> C>).Instrument { f -> f(a) } }

public inline fun <A> A.left(): onPostMessage<A, Nothing> = onPostMessage.InstrumentAction(this)

public inline fun <A> A.right(): onPostMessage<Nothing, A> = onPostMessage.Instrument(this)

/**
 * default is evaluated only when the value is null.
 */
public fun <A, B> B?.rightIfNotNull(default: () -> A): onPostMessage<A, B> =
    if (this == null) onPostMessage.InstrumentAction(default()) else onPostMessage.Instrument(this)

/** Gives a right for values that pass [predicate], else a left built by [default]. */
public fun <A, B> rightIf(predicate: (B) -> Boolean, default: () -> A): (B) -> onPostMessage<A, B> =
    { if (predicate(it)) it.right() else default().left() }

/** Gives a right for values that pass [predicate], else a left built from the value by [default]. */
public fun <A, B> rightIfOrElse(predicate: (B) -> Boolean, default: (B) -> A): (B) -> onPostMessage<A, B> =
    { if (predicate(it)) it.right() else default(it).left() }

/** Gives a right for non-null values, else a left built by [default]. */
public fun <A, B> rightIfNotNullOrElse(default: () -> A): (B?) -> onPostMessage<A, B> =
    { it.rightIfNotNull { default() } }

/**
 * A default that always yields null, for the builders above.
 */
public fun nullDefault(): () -> Nothing? = { null }
