package o;

/**
 * An element of a chain; a virtual one stands for no real node.
 */
public abstract class ChainElement {
    public abstract boolean isVirtual();
}
