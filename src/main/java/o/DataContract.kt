package o

/**
 * Contracts of data sources.
 */
interface DataContract {
    /** A contract typed by its value T. */
    interface Typed<T>
}
