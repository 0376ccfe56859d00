package o;

/**
 * Provides methods for discovering the name of a class and type.
 */
public interface TypeDescriptor {

    /**
     * @return the class name.
     */
    String className();

    /**
     * @return the type name.
     */
    String typeName();
}
