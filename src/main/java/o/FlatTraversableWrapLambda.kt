/*
 * Applies innerFunction to the value and wraps the result in a ValueBox.
 */
package o

class FlatTraversableWrapLambda internal constructor(val innerFunction: (Any?) -> Any?) : (Any?) -> Any? {
    override operator fun invoke(v: Any?): Any? =
        ValueBox(innerFunction.invoke(v))
}
