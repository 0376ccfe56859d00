/*
 * Holds a nested callback interface whose method takes and returns nothing.
 */
package app;

public class ActionHolder {
    public interface Action {
        void run();
    }
}
