package o;

/**
 * The block receives a Q and a callback accepting R results.
 */
public interface Walker<P, Q> {
    <R> void visit(Visitor<? super R> visitor, P param, BinaryFunction<? super Q, ? super ResultCallback<? super R>, ?> block);
}
