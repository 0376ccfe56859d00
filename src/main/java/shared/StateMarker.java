package shared;

/**
 * A named marker that stands for one state (kotlinx.coroutines' symbol, as shared/SelectionStates
 * makes them); it prints as its name in angle brackets.
 */
public final class StateMarker {
    private final String symbol;

    public StateMarker(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
