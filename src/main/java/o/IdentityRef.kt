/*
 * Generic interface with no members, carrying only an empty nested Holder class.
 */
package o

interface IdentityRef<F> {

    class Holder
}
