/*
 * Predicate that is true when an enum's masked bits within flags equal its value.
 */
package o

class FlagMatcher<T>(private val flags: Int) : (T) -> Boolean where T : Enum<T>, T : BitFlag {
    override fun invoke(it: T): Boolean = flags and it.mask == it.value
}
