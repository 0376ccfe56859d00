/*
 * A concrete BaseStore over LayoutIdLookup that passes false to the parent constructor.
 */
package o;

public final class DocumentFile extends BaseStore<LayoutIdLookup> {
    public DocumentFile() {
        super(false);
    }
}
