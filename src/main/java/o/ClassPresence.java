package o;

/**
 * Tells whether a class can be loaded, without initializing it.
 */
final class ClassPresence {
    private ClassPresence() {
    }

    static boolean isPresent(String className) {
        try {
            Class.forName(className, false, ClassPresence.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
