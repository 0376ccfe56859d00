package o;

/**
 * The disabled variant that DisabledProvider hands out.
 */
public final class DisabledImpl {
}
