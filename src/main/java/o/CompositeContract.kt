/*
 * Merges three contracts into one interface, fixing the generic type to Any.
 */
package o

interface CompositeContract : GenericContract<Any>, DescribedContract, MarkerContract {

    class Defaults
}
