/*
 * Memberless interface; its empty companion object only gives extensions a target on
 * PairBuilder.Companion.
 */
package o

interface PairBuilder {
    companion object
}
