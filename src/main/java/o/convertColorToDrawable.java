/*
 * Holds one object, supplied at construction, in a final field.
 */
package o;

final class convertColorToDrawable {

    public final Object value;

    public convertColorToDrawable(Object state) {
        this.value = state;
    }
}
