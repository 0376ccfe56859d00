/*
 * A single observer type that joins PairObserver and ValueObserver and adds no members of its own.
 */
package o;

public interface FlowObserver<F, S> extends PairObserver<F, S>, ValueObserver<F> {
}
