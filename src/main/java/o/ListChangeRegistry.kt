@file:JvmName("ListChangeRegistry")

package o

import java.util.regex.MatchResult
import java.util.regex.Matcher

/**
 * ORs every flag's value together; an empty iterable yields 0.
 */
private fun Iterable<BitFlag>.combineFlags(): Int {
    var result = 0
    for (flag in this) {
        result = result or flag.value
    }
    return result
}

/**
 * Returns [IntRange] of this aggregate [MatchResult] object.
 *
 * @return [IntRange].
 */
private fun MatchResult.range(): IntRange = start() until end()

/**
 * Returns [IntRange] of the specified group in this aggregate [MatchResult] object.
 *
 * @return [IntRange].
 */
private fun MatchResult.range(index: Int): IntRange = start(index) until end(index)

/**
 * Scans from index start onward; returns null instead of a result when no further match exists.
 */
private fun Matcher.matchResult(start: Int, input: CharSequence): kotlin.text.MatchResult? = if (find(start)) notifyMoved(this, input) else null
/**
 * Unlike matchResult, succeeds only when the whole input matches.
 */
private fun Matcher.matchEntire(input: CharSequence): kotlin.text.MatchResult? = if (matches()) notifyMoved(this, input) else null

/**
 * Empties this string builder.
 */
public inline fun StringBuilder.clear(): StringBuilder {
    // setLength(0) keeps the allocated buffer, so the builder can be refilled without
    // reallocating.
    this.setLength(0)
    return this
}

/** Appends an element to this [Appendable]: through [transform] if one is given, as is if it is a `CharSequence` or `null`, as a single character if it is a `Char`, otherwise as its `String` representation. */
internal fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        // A null element also passes this check, so it is appended here and toString is never
        // called on it.
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}
