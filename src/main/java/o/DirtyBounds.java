/*
 * Abstract class with no members, usable only through subclasses as a base type.
 */
package o;

public abstract class DirtyBounds {
}
