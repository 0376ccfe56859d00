package o;

/**
 * One check of a push template's content (o/CardColorMap's items: CleverTap push templates' checker,
 * not served): whether its key's value passes.
 */
public interface ValueKey<T> {
    boolean matches();
}
