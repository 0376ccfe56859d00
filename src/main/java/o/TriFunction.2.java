/*
 * Declares a function of three arguments returning R, extending FunctionBase<R>.
 */
package o;

public interface TriFunction<P1, P2, P3, R> extends FunctionBase<R>
{
    R invoke(final P1 p0, final P2 p1, final P3 p2);
}
