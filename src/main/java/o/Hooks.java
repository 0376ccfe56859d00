package o;

/**
 * Hooks' results: {@code o/ToolbarSource} gives each toolbar wrapped in a {@link HookResult}, named
 * only as a type.
 */
public interface Hooks {
    interface HookResult<T> {
    }
}
