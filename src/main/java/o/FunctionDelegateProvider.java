package o;

/**
 * Supplies a delegate function whose result type is left open.
 */
public interface FunctionDelegateProvider {
    kotlin.Function<?> getFunctionDelegate();
}
