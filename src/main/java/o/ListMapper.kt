/*
 * Function object that turns a list of any values into a ListValue through
 * ListConverters.toListValue.
 */
package o

object ListMapper : (List<Any?>) -> ListValue {
    override fun invoke(p1: List<Any?>): ListValue {
        return ListConverters.toListValue(p1)
    }
}
