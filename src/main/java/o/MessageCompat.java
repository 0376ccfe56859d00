package o;

/** The base of o/PostRunnable, which hands it no value. */
abstract class MessageCompat {
    MessageCompat(Object value) {
    }
}
