package o;

/**
 * Callbacks for an extracted result being added, updated or removed, each returning a boolean.
 */
public interface SpanListener {
    boolean onAdd(ExtractedResult extractedResult);

    boolean onUpdate(ExtractedResult extractedResult);

    boolean onRemove(ExtractedResult extractedResult);
}
