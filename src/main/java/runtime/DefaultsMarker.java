package runtime;

/** The marker parameter of the constructors that fill in default arguments (always passed null). */
public final class DefaultsMarker {
    private DefaultsMarker() {
    }
}
