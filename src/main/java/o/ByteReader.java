/*
 * Contract for reading bytes into part of a buffer, possibly throwing IOException.
 */
package o;

import java.io.IOException;

public interface ByteReader {

  int read(byte[] buffer, int offset, int size) throws IOException;
}
