package o

/** The receiver of the suspend blocks that o/ChainingContinuation chains; named only as a type. */
interface ChainScope
