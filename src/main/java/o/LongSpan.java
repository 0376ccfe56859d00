/*
 * Final subclass of LongProgressionBase that adds no members of its own.
 */
package o;

public final class LongSpan
    extends LongProgressionBase {
}
