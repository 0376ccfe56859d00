/*
 * Lazily creates one process-wide instance. The null check and creation run under the class lock,
 * so concurrent first calls get the same object.
 */
package o;

class SharedInstance {
    private static SharedInstance instance = null;

    private SharedInstance() {
    }

    public static SharedInstance getInstance() {
        SharedInstance sharedInstance;
        synchronized (SharedInstance.class) {
            if (instance == null) {
                instance = new SharedInstance();
            }
            sharedInstance = instance;
        }
        return sharedInstance;
    }
}
