package o;

/**
 * Names itself after Dispatchers.Main or its immediate variant when it is one of them, and
 * otherwise after its class and identity hash.
 */
public abstract class MainDispatcher extends BaseDispatcher {
    @Override
    public String toString() {
        String ownVal = describe();
        if (ownVal != null) {
            return ownVal;
        }
        return ObjectInfo.className(this) + '@' + ObjectInfo.identityHash(this);
    }

    @Override
    public BaseDispatcher limitedParallelism(int i) {
        // Only validates the argument; the same dispatcher is returned, whatever the value.
        Parallelism.check(i);
        return this;
    }

    public abstract MainDispatcher immediate();

    protected final String describe() {
        MainDispatcher main = Dispatchers.getMain();
        if (this == main) {
            return "Dispatchers.Main";
        }
        // Stays null when immediate() throws, so the identity check below then fails.
        MainDispatcher maybeImmediate = null;
        try {
            maybeImmediate = main.immediate();
        } catch (UnsupportedOperationException unused) {
            // the main dispatcher has no immediate variant
        }
        if (this == maybeImmediate) {
            return "Dispatchers.Main.immediate";
        }
        return null;
    }
}
