package o;

/**
 * A span that styles text.
 */
public interface FormattingSpan {
}
