/*
 * Kotlin function type that can also report how many parameters it takes.
 */
package o;

public interface ArityFunction<R> extends kotlin.Function<R> {
    int getArity();
}
