/*
 * Holds two reflective Field values, first and second, exposed through getters only.
 */
package app;

import java.lang.reflect.Field;

final class FieldPair {
    private Field first;
    private Field second;

    public Field getFirst() {
        return this.first;
    }

    public Field getSecond() {
        return this.second;
    }
}
