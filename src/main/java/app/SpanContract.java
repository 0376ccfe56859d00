package app;

/**
 * Marker type that TextSpanDecorator implements; no member of it is called.
 */
public interface SpanContract {
}
