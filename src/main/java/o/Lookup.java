/*
 * Generic factory contract that builds a C from a string, with Entry as its self-bounded subtype.
 */
package o;

public interface Lookup<C extends Lookup.Entry<C>> {
    C create(String str);

    public interface Entry<C extends Entry<C>> extends Lookup<C> {
    }
}
