/*
 * Common contract for parsed chunk objects, each reporting a fixed integer chunk type.
 */
package common;

interface AviChunk {
    int getChunkType();
}
