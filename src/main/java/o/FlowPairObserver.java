/*
 * Joins FlowObserver<F, S> and SingleFlowObserver<F> into one type, declaring no members.
 */
package o;

public interface FlowPairObserver<F, S> extends FlowObserver<F, S>, SingleFlowObserver<F>
{
}
