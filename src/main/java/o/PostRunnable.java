/*
 * Base class for subclasses that give MessageCompat a null argument.
 */
package o;

abstract class PostRunnable
extends MessageCompat {
    protected PostRunnable() {
        super(null);
    }
}
