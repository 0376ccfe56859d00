/*
 * Declares a unit that reports its own size through chunkSize.
 */
package o;

public interface Chunk {
    int chunkSize();
}
