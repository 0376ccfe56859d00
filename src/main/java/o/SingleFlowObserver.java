package o;

/** An observer of one value ({@code o/FlowPairObserver} extends it); named only as a type. */
public interface SingleFlowObserver<F> {
}
