/*
 * Another marker interface extending FontFamilyMarker without adding any methods.
 */
package o;

public interface FontWeightStyle extends FontFamilyMarker {
}
