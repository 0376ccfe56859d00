/*
 * Encodes annotation element values into byte buffers, turning names, descriptors and constants
 * into constant-pool indexes through the pool builder. Each add method increments count and
 * appends a tag plus pool indexes to output. A nested annotation or array gets a child writer that
 * shares the same output and the offset of a two-byte placeholder, which the child's visitEnd
 * fills with its own count. Writers are linked through next; writeTo and writeEffects walk a
 * chain, call visitEnd on each writer, write a size and count header, then copy each writer's
 * bytes, starting from the last writer in the chain. writeConstant is a separate static helper
 * that encodes a packed int and a TypePathSlice.
 */
package o;

import org.objectweb.asm.AnnotationVisitor;

/**
 * Writes element values into a shared byte buffer. A two-byte placeholder at offset in lengthInfo
 * is filled with the element count by visitEnd().
 */
final class AnnotationWriter extends AnnotationVisitor {
    /**
     * Turns names, descriptors and constant values into the indexes that are written in their
     * place.
     */
    private final ConstantPoolBuilder pool;

    /**
     * Number of elements added through this writer; each add method increments it once, and
     * visitEnd stores it at lengthInfo[offset].
     */
    private int count;

    /**
     * Nested writers from visitArray and visitAnnotation receive this same buffer, so their bytes
     * land inline; a nested value must be complete before the parent adds its next element.
     */
    private final AnnotationByteVector output;

    /**
     * When true each element is preceded by its name's pool index; array contents are written
     * without names.
     */
    private final boolean writeNames;
    /**
     * With a null lengthInfo, visitEnd writes nothing, so the writer's count is never stored.
     */
    private final AnnotationByteVector lengthInfo;
    private final int offset;

    /**
     * Set only by writeTo and writeEffects while walking the next chain, so the chain can then be
     * copied from its last writer back to its first.
     */
    AnnotationWriter previous;

    /**
     * byteSize, writeTo and writeEffects follow this link until it is null.
     */
    AnnotationWriter next;

    static void writeEffects(
        final AnnotationWriter[] effects,
        final int startIndex,
        final AnnotationByteVector output
    ) {
        // Example: effects of length 3 and startIndex 1 give 1 + 2 * 2 = 5, plus byteSize of each
        // non-null chain; a null entry adds 0 here and later gets count 0 and no bytes.
        int size = 1 + 2 * (effects.length - startIndex);
        for (int i = startIndex; i < effects.length; ++i) {
            size += effects[i] == null ? 0 : effects[i].byteSize();
        }
        output.writeInt(size).writeCount(effects.length - startIndex);
        for (int i = startIndex; i < effects.length; ++i) {
            int count = 0;
            AnnotationWriter annotation = effects[i];
            AnnotationWriter previous = null;
            while (annotation != null) {
                count++;
                // store the element count and link the chain backwards
                annotation.visitEnd();
                // visitEnd only patches the writers in this chain; a nested writer's count is
                // stored only when its own visitEnd has been called.
                annotation.previous = previous;
                previous = annotation;
                annotation = annotation.next;
            }
            // Copying starts at the tail, so a chain A -> B -> C is emitted as C, B, A.
            output.writeIndex(count);
            while (previous != null) {
                output.copyFrom(previous.output.bytes, 0, previous.output.size);
                previous = previous.previous;
            }
        }
    }

    /**
     * offset names the two-byte slot in lengthInfo that visitEnd overwrites; lengthInfo may be
     * null when the count is stored elsewhere.
     */
    AnnotationWriter(
        final ConstantPoolBuilder pool,
        final boolean writeNames,
        final AnnotationByteVector output,
        final AnnotationByteVector lengthInfo,
        final int offset
    ) {
        super(327680);
        this.pool = pool;
        this.writeNames = writeNames;
        this.output = output;
        this.lengthInfo = lengthInfo;
        this.offset = offset;
    }

    /**
     * Writes a packed int in a layout chosen by its top byte, then the TypePathSlice, or a 0 count
     * when the slice is null.
     */
    static void writeConstant(
        final int opcodeAndSource,
        final TypePathSlice constantInfo,
        final AnnotationByteVector output
    ) {
        // The top byte selects how the value is written
        final int opcode = opcodeAndSource >>> 24;
        switch (opcode) {
            case 0:
            case 1:
            case 22:
                // The unsigned shift by 16 keeps the top byte as well as the next one, so the
                // written index still contains the opcode.
                output.writeIndex(opcodeAndSource >>> 16);
                break;
            case 19:
            case 20:
            case 21:
                // Only the opcode itself is written; the lower three bytes are ignored.
                output.writeCount(opcode);
                break;
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
                output.writeInt(opcodeAndSource);
                break;
            default:
                // Bits 8 to 23 go with the opcode; for example 0x42123456 writes opcode 0x42 and
                // value 0x1234, and the low byte is dropped.
                output.writeOp(opcode, (opcodeAndSource & 0xFFFF00) >> 8);
                break;
        }
        if (constantInfo == null) {
            output.writeCount(0);
        } else {
            // The slice's first byte is an entry count n and the slice spans 1 + 2n bytes; n = 3
            // copies 7 bytes from offset.
            int constantSize = constantInfo.bytes[constantInfo.offset];
            output.copyFrom(constantInfo.bytes, constantInfo.offset, 1 + constantSize * 2);
        }
    }

    /**
     * Sums output sizes along the next chain; the per-chain count header is added by writeEffects,
     * not here.
     */
    int byteSize() {
        int size = 0;
        AnnotationWriter annotation = this;
        while (annotation != null) {
            size += annotation.output.size;
            annotation = annotation.next;
        }
        return size;
    }

    @Override
    public AnnotationVisitor visitArray(String desc) {
        // count is patched in by visitEnd(), so every add method must increment it exactly once.
        ++count;
        if (writeNames) {
            this.output.writeIndex(pool.stringIndex(desc));
        }
        this.output.writeOp('[', 0);
        // Array elements are unnamed, so the nested writer has writeNames false. offset points at
        // the 0 just written by writeOp('[', 0), which visitEnd() overwrites with the element count.
        return new AnnotationWriter(pool, false, this.output, this.output, this.output.size - 2);
    }

    @Override
    public void visit(String name, Object value) {
        ++count;
        if (writeNames) {
            this.output.writeIndex(pool.stringIndex(name));
        }
        // Boxed primitives go into the pool as constants; a Boolean is stored as the int 1 or 0.
        if (value instanceof String) {
            this.output.writeOp('s', pool.stringIndex((String) value));
        } else if (value instanceof Byte) {
            this.output.writeOp('B', pool.index(((Byte) value).byteValue()).index);
        } else if (value instanceof Boolean) {
            final int booleanValue = ((Boolean) value).booleanValue() ? 1 : 0;
            this.output.writeOp('Z', this.pool.index(booleanValue).index);
        } else if (value instanceof Character) {
            this.output.writeOp('C', this.pool.index(((Character) value).charValue()).index);
        } else if (value instanceof Short) {
            this.output.writeOp('S', pool.index(((Short) value).shortValue()).index);
        } else if (value instanceof DescriptorType) {
            this.output.writeOp('c', this.pool.stringIndex(((DescriptorType) value).getDescriptor()));
        } else {
            // Primitive arrays write their length directly in the '[' element, so no nested writer
            // or placeholder is used and the whole array counts as one element; int[]{5, 7} writes
            // '[' with 2, then two 'I' elements.
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                this.output.writeOp('[', bytes.length);
                for (int i = 0; i < bytes.length; ++i) {
                    this.output.writeOp('B', this.pool.index(bytes[i]).index);
                }
            } else if (value instanceof boolean[]) {
                boolean[] booleans = (boolean[]) value;
                this.output.writeOp('[', booleans.length);
                for (int i = 0; i < booleans.length; ++i) {
                    this.output.writeOp('Z', this.pool.index(booleans[i] ? 1 : 0).index);
                }
            } else if (value instanceof short[]) {
                short[] shorts = (short[]) value;
                this.output.writeOp('[', shorts.length);
                for (int i = 0; i < shorts.length; ++i) {
                    this.output.writeOp('S', pool.index(shorts[i]).index);
                }
            } else if (value instanceof char[]) {
                char[] chars = (char[]) value;
                this.output.writeOp('[', chars.length);
                for (int i = 0; i < chars.length; ++i) {
                    this.output.writeOp('C', this.pool.index(chars[i]).index);
                }
            } else if (value instanceof int[]) {
                int[] ints = (int[]) value;
                this.output.writeOp('[', ints.length);
                for (int i = 0; i < ints.length; ++i) {
                    this.output.writeOp('I', this.pool.index(ints[i]).index);
                }
            } else if (value instanceof long[]) {
                long[] longs = (long[]) value;
                this.output.writeOp('[', longs.length);
                for (int i = 0; i < longs.length; ++i) {
                    this.output.writeOp('J', this.pool.index(longs[i]).index);
                }
            } else if (value instanceof float[]) {
                float[] floats = (float[]) value;
                this.output.writeOp('[', floats.length);
                for (int i = 0; i < floats.length; ++i) {
                    this.output.writeOp('F', this.pool.index(floats[i]).index);
                }
            } else if (value instanceof double[]) {
                double[] doubles = (double[]) value;
                this.output.writeOp('[', doubles.length);
                for (int i = 0; i < doubles.length; ++i) {
                    this.output.writeOp('D', this.pool.index(doubles[i]).index);
                }
            } else {
                ConstantPoolItem constantInfo = this.pool.index(value);
                // For any other value, pool.index classifies it and typeIndex picks the tag
                // character from the string; typeIndex 3 gives 'I'.
                this.output.writeOp(".s.IFJDCS".charAt(constantInfo.typeIndex), constantInfo.index);
            }
        }
    }

    void writeTo(final AnnotationByteVector output) {
        // The 2 counts the writer count written after the size; two writers of 10 and 6 bytes give
        // size 18, count 2, then the 6 bytes followed by the 10.
        int size = 2;
        int count = 0;
        AnnotationWriter annotation = this;
        AnnotationWriter previous = null;
        while (annotation != null) {
            count++;
            size += annotation.output.size;
            // store the element count and link the chain backwards
            annotation.visitEnd();
            annotation.previous = previous;
            previous = annotation;
            annotation = annotation.next;
        }

        output.writeInt(size);
        output.writeIndex(count);
        while (previous != null) {
            output.copyFrom(previous.output.bytes, 0, previous.output.size);
            previous = previous.previous;
        }
    }

    @Override
    public AnnotationVisitor visitAnnotation(String name, String descriptor) {
        ++count;
        if (writeNames) {
            output.writeIndex(pool.stringIndex(name));
        }
        // writeIndex(0) reserves the slot that the returned writer's visitEnd fills; size - 2
        // points at it.
        this.output.writeOp('@', this.pool.stringIndex(descriptor)).writeIndex(0);
        return new AnnotationWriter(
                pool,
                true,
                this.output,
                this.output,
                this.output.size - 2
        );
    }

    @Override
    public void visitEnd() {
        if (lengthInfo != null) {
            // Stores the count big-endian and keeps only its low 16 bits; a count of 300 is
            // written as 0x01, 0x2C. Calling again rewrites the slot with the current count.
            lengthInfo.bytes[offset] = (byte) (this.count >>> 8);
            lengthInfo.bytes[offset + 1] = (byte) count;
        }
    }

    @Override
    public void visitEnum(final String name, final String descriptor, final String value) {
        ++count;
        if (writeNames) {
            this.output.writeIndex(pool.stringIndex(name));
        }
        // An enum element holds the descriptor's pool index after 'e', then the constant name's
        // index.
        this.output.writeOp('e', this.pool.stringIndex(descriptor)).writeIndex(this.pool.stringIndex(value));
    }
}
