/*
 * Wraps a Mapper and casts its result to a KeyedResult, so any other result type throws
 * ClassCastException.
 */
package o

public class MappingFunction(private val f: Mapper) : Mapper {
    override fun invoke(value: Any?): KeyedResult =
            f.invoke(value) as KeyedValue<*, *> as KeyedResult
}
