package o;

/**
 * The item that SpanListener is told of when it is added, updated or removed; no member of it is
 * called.
 */
public class ExtractedResult {
}
