package o;

/**
 * One observed pair: its first and second halves, which PairListDescriber joins as "first/second"
 * (ObservedSetHolder keeps the set of them).
 */
public interface XYZToLAB {
    String InstrumentAction();

    String values();
}
