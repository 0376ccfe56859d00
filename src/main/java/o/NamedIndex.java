/*
 * Mutable pair of an int index and a name, with public fields and no checks.
 */
package o;

public class NamedIndex {
    public int index;
    public String name;
}
