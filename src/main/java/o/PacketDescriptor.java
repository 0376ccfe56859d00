/*
 * Holds the fields of one packet description in narrow storage: id, limit, mask and index as
 * shorts, the timestamp as an int, and ten boolean options as bits of flags. The getters undo the
 * narrowing by reading the stored values as unsigned.
 */
package o;

public class PacketDescriptor {
    private final short id;
    /**
     * Volatile, so a value written by setTimestamp is seen by other threads; it is stored and read
     * as an unsigned 32-bit value.
     */
    private volatile int timestamp;
    private final PacketProperties properties;
    private final short limit;
    private final int offset;
    private final short mask;
    private final short index;
    private final int size;
    private final PacketExtra extra;
    private final StatusProvider statusProvider;
    private final int flags;

    public PacketDescriptor(int id, boolean wantack, boolean req, long timestamp,
                                       boolean esk, boolean offline, PacketProperties properties, int limit,
                                       int offset, int mask, boolean onceFlag, boolean onceParam, int index, int size,
                                       int extraLength, boolean onetimeFlag, boolean onetimeParam, boolean globalFlag,
                                       boolean globalParam, StatusProvider statusProvider) {
        // Values above 65535 keep only their low 16 bits, so 70000 is read back as 4464.
        this.id = (short) id;
        this.timestamp = (int) timestamp;
        this.properties = properties;
        this.limit = (short) limit;
        this.offset = offset;
        this.mask = (short) mask;
        this.index = (short) index;
        this.size = size;
        // No extra slots are allocated for length 0, and getExtraLength then reports 0.
        this.extra = extraLength == 0 ? null : new PacketExtraSlots(extraLength);
        this.statusProvider = statusProvider;

        // Bit layout: esk 1, offline 2, onceFlag 4, onceParam 8, onetimeFlag 16, onetimeParam 32,
        // globalFlag 64, globalParam 128, wantack 256, req 512.
        int f = 0;
        if (esk) f |= 1;
        if (offline) f |= 2;
        if (onceFlag) f |= 4;
        if (onceParam) f |= 8;
        if (onetimeFlag) f |= 16;
        if (onetimeParam) f |= 32;
        if (globalFlag) f |= 64;
        if (globalParam) f |= 128;
        if (wantack) f |= 256;
        if (req) f |= 512;
        this.flags = f;
    }

    public int getId() { return id & 0xffff; }
    /**
     * Reads bit 512, which is set from req.
     */
    public boolean hasExtendedFlag() { return (flags & 512) != 0; }
    public long getTimestamp() {
        // Masking returns the unsigned value, so a stored -1 reads as 4294967295.
        return timestamp & 0xffffffffL;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = (int)timestamp;
    }
    public PacketProperties getProperties() { return properties; }
    public int getLimit() { return limit & 0xffff; }
    public int getOffset() { return offset; }
    public int getMask() { return mask & 0xffff; }
    public boolean hasOnceFlag() { return (flags & 4) != 0; }
    public boolean hasOnceParam() { return (flags & 8) != 0; }
    public int getIndex() { return index & 0xffff; }
    public int getSize() { return size; }
    public int getExtraLength() { return extra == null ? 0 : extra.length(); }
    public PacketExtra getExtra() { return extra; }
    /**
     * Reads bit 128, which is set from globalParam.
     */
    public boolean hasFlag80() { return (flags & 128) != 0; }
    public StatusProvider getStatusProvider() { return statusProvider; }
}
