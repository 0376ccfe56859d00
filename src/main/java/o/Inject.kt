package o

/** Marks a constructor or field for injection: javax.inject's Inject. */
typealias Inject = javax.inject.Inject
