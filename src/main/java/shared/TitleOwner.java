package shared;

/**
 * A fragment that sets the toolbar's title itself; the fragments nested in it leave the title alone.
 */
public interface TitleOwner {
}
