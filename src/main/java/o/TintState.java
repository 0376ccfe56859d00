package o;

/**
 * Tint state of a view, held by its Owner.
 */
public final class TintState {
    private TintState() {
    }

    public interface Owner {
    }
}
