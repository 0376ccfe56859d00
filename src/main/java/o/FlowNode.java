/*
 * Tracks a position in emitted bytecode and the references to it that are written before that
 * position is known. writeOffset either writes the relative offset at once or records a
 * placeholder in entries. resolveOffsets later fixes the position, patches each recorded
 * placeholder in the byte array and reports whether a short offset overflowed. Once flag 1024 is
 * set, entries serves instead as a bit set filled by setBit and read by hasBit and intersects.
 * propagate walks FlowEdge successors through a worklist threaded on nextPending, either spreading
 * one bit or marking nodes with flag 2048.
 */
package o;

import org.objectweb.asm.ByteVector;

public class FlowNode {
    NodeFrame container;
    int count;
    /**
     * Holds either pairs of (encoded source position, placeholder position) for pending references
     * or, once flag 1024 is set, the words of a bit set.
     */
    private int[] entries;
    int flags;
    int inputs;
    FlowNode link;
    FlowNode nextPending;
    int outputs;
    FlowEdge transitions;
    /**
     * Count of ints used in entries; addEntry always advances it by two.
     */
    private int dataLength;

    int offset;



    /**
     * Appends one pair and grows the array six ints at a time, so once all six first slots are
     * used the array becomes 12 long.
     */
    private void addEntry(int i, int i2) {
        if (this.entries == null) {
            this.entries = new int[6];
        }
        int i3 = this.dataLength;
        int[] iArr = this.entries;
        if (i3 >= iArr.length) {
            int[] iArr2 = new int[(iArr.length + 6)];
            System.arraycopy(iArr, 0, iArr2, 0, iArr.length);
            this.entries = iArr2;
        }
        int[] iArr3 = this.entries;
        int i4 = this.dataLength;
        int i5 = i4 + 1;
        iArr3[i4] = i;
        this.dataLength = i5 + 1;
        iArr3[i5] = i2;
    }

    /**
     * j holds the word index in its upper 32 bits and the mask in its lower 32. i sizes a new set:
     * i = 40 gives 40/32+1 = 2 words, and j = (1L<<32)|4 then sets bit 2 of word 1.
     */
    void setBit(long j, int i) {
        if ((this.flags & 1024) == 0) {
            FlowNode flowNode = this;
            flowNode.flags |= 1024;
            flowNode.entries = new int[((i / 32) + 1)];
        }
        FlowNode flowNode2 = this;
        flowNode2.entries[(int) (j >>> 32)] = ((int) j) | flowNode2.entries[(int) (j >>> 32)];
    }

    FlowNode resolve() {
        FlowNode flowNode = this;
        NodeFrame frame = flowNode.container;
        if (frame == null) {
            return flowNode;
        }
        return frame.owner;
    }

    /**
     * nextPending doubles as the worklist link, so a successor is pushed only while its link is
     * null. With a non-null flowNode, each node with flag 256 that shares no bit with it gains an
     * edge to flowNode's first successor; with null, bit j is spread instead.
     */
    void propagate(FlowNode flowNode, long j, int i) {
        FlowNode flowNode2 = this;
        while (flowNode2 != null) {
            FlowNode flowNode3 = flowNode2.nextPending;
            flowNode2.nextPending = null;
            if (flowNode != null) {
                // Already visited: skip its successors.
                if ((flowNode2.flags & 2048) != 0) {
                    flowNode2 = flowNode3;
                    continue;
                }
                flowNode2.flags |= 2048;
                if ((flowNode2.flags & 256) != 0 && !flowNode2.intersects(flowNode)) {
                    FlowEdge edge = new FlowEdge();
                    edge.info = flowNode2.outputs;
                    edge.successor = flowNode.transitions.successor;
                    edge.next = flowNode2.transitions;
                    flowNode2.transitions = edge;
                }
            } else {
                // Bit already set: skip its successors.
                if (flowNode2.hasBit(j)) {
                    flowNode2 = flowNode3;
                    continue;
                }
                flowNode2.setBit(j, i);
            }
            for (FlowEdge edge2 = flowNode2.transitions; edge2 != null; edge2 = edge2.next) {
                // When flag 128 is set, the second outgoing edge is not followed.
                if (((flowNode2.flags & 128) == 0 || edge2 != flowNode2.transitions.next) && edge2.successor.nextPending == null) {
                    edge2.successor.nextPending = flowNode3;
                    flowNode3 = edge2.successor;
                }
            }
            flowNode2 = flowNode3;
        }
    }

    boolean hasBit(long j) {
        if ((this.flags & 1024) == 0 || (this.entries[(int) (j >>> 32)] & ((int) j)) == 0) {
            return false;
        }
        return true;
    }

    /**
     * Reads flowNode.entries using this node's length, so the other set must be at least as long.
     */
    boolean intersects(FlowNode flowNode) {
        FlowNode flowNode2 = this;
        if ((flowNode2.flags & 1024) == 0 || (flowNode.flags & 1024) == 0) {
            return false;
        }
        int i = 0;
        while (true) {
            int[] iArr = flowNode2.entries;
            if (i >= iArr.length) {
                return false;
            }
            if ((iArr[i] & flowNode.entries[i]) != 0) {
                return true;
            }
            i++;
        }
    }

    public String toString() {
        StringBuffer stringbuffer = new StringBuffer("L");
        stringbuffer.append(System.identityHashCode(this));
        return stringbuffer.toString();
    }

    /**
     * i is the position the offset is relative to, and z selects a four-byte slot. Pending wide
     * references are stored as -1 - i, so i = 10 becomes -11, and the sign tells resolveOffsets
     * which width to patch.
     */
    void writeOffset(ByteVector executor, int i, boolean z) {
        if ((this.flags & 2) == 0) {
            // Offset not known yet: remember the position and write a placeholder.
            if (z) {
                addEntry(-1 - i, executor.size());
                executor.putInt(-1);
                return;
            }
            addEntry(i, executor.size());
            executor.putShort(-1);
            return;
        } else if (z) {
            executor.putInt(this.offset - i);
            return;
        } else {
            executor.putShort(this.offset - i);
        }
    }

    boolean resolveOffsets(int i, byte[] bArr) {
        FlowNode flowNode = this;
        flowNode.flags |= 2;
        flowNode.offset = i;
        boolean z = false;
        int i2 = 0;
        while (i2 < flowNode.dataLength) {
            int[] iArr = flowNode.entries;
            int i3 = i2 + 1;
            int i4 = iArr[i2];
            int i5 = iArr[i3];
            if (i4 >= 0) {
                int i6 = i - i4;
                // Offset does not fit in a short: change the opcode and report it.
                if (i6 < Short.MIN_VALUE || i6 > Short.MAX_VALUE) {
                    int i7 = i5 - 1;
                    int i8 = bArr[i7] & 255;
                    if (i8 <= 168) {
                        bArr[i7] = (byte) (i8 + 49);
                    } else {
                        bArr[i7] = (byte) (i8 + 20);
                    }
                    // Only the low 16 bits are written below; the true result tells the caller
                    // that some reference overflowed.
                    z = true;
                }
                int i9 = i5 + 1;
                bArr[i5] = (byte) (i6 >>> 8);
                bArr[i9] = (byte) i6;
            } else {
                // Undoes the -1 - i encoding: a stored -11 with i = 300 gives -11 + 300 + 1 = 290,
                // which is 300 - 10.
                int i10 = i4 + i + 1;
                int i11 = i5 + 1;
                bArr[i5] = (byte) (i10 >>> 24);
                int i12 = i11 + 1;
                bArr[i11] = (byte) (i10 >>> 16);
                int i13 = i12 + 1;
                bArr[i12] = (byte) (i10 >>> 8);
                bArr[i13] = (byte) i10;
            }
            i2 = i3 + 1;
            flowNode = this;
        }
        return z;
    }
}
