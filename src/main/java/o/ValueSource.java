/*
 * Supplies a GuidelineReference and a getCustomFloat value, with no behaviour of its own.
 */
package o;

public interface ValueSource {

    GuidelineReference getReference();

    getCustomFloat getFloatValue();

}
