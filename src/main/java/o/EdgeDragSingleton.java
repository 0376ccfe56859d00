/*
 * Stateless singleton with no members beyond its INSTANCE.
 */
package o;

public final class EdgeDragSingleton {

    public static final EdgeDragSingleton INSTANCE = new EdgeDragSingleton();

    private EdgeDragSingleton() {
    }
}
