package o;

/**
 * The enabled variant that EnabledProvider hands out.
 */
public final class EnabledImpl {
}
