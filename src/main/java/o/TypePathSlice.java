package o;

/**
 * A type path as o/AnnotationWriter copies it (ASM's TypePath, whose bytes and offset ASM keeps
 * package-private): at offset, the number of steps, then two bytes a step.
 */
final class TypePathSlice {
    final byte[] bytes;
    final int offset;

    TypePathSlice(final byte[] bytes, final int offset) {
        this.bytes = bytes;
        this.offset = offset;
    }
}
