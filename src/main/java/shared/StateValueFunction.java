package shared;

// Ignores its input and yields the holder's current value.
public final class StateValueFunction implements io.reactivex.functions.Function {
    public final StateHolder state;

    public StateValueFunction(StateHolder state) {
        this.state = state;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // Read on every call, so later changes to the holder show through.
        return this.state.currentValue();
    }
}
