/*
 * Marks a type that yields Chunk items when iterated and adds no members.
 */
package o;

public interface ChunkedIterable extends Iterable<Chunk> {
}
