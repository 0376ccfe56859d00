package o;

/** The result a binding's no-argument click callback gives back: none (its listeners return null). */
public final class CallbackResult {
    private CallbackResult() {
    }
}
