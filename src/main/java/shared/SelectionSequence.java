package shared;

/**
 * The sequence that shared/SelectionStates keeps one of; named only as a type.
 */
public final class SelectionSequence {
}
