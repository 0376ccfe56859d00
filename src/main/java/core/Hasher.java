/*
 * Generic hasher type exposing one shared raw instance, JAVA_HASHER, whose anonymous body is
 * empty.
 */
package core;

public interface Hasher<T> {
    Hasher JAVA_HASHER = new Hasher() {
    };
}
