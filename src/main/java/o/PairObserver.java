package o;

/** An observer of a first and a second value ({@code o/FlowObserver} extends it); named only as a type. */
public interface PairObserver<F, S> {
}
