/*
 * Lets an object give up memory when asked, with the kind of request given as a MemoryTrimType.
 */
package o;

import com.facebook.common.memory.MemoryTrimType;

public interface MemoryTrimmable {
    void trim(MemoryTrimType memoryTrimType);
}
