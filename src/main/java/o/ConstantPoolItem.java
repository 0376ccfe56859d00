package o;

/**
 * A constant of o.ConstantPoolBuilder's pool (ASM's constant pool item): its index in the
 * pool and its type, which o/AnnotationWriter turns into a tag through ".s.IFJDCS".
 */
final class ConstantPoolItem {
    final int index;
    final int typeIndex;

    ConstantPoolItem(final int index, final int typeIndex) {
        this.index = index;
        this.typeIndex = typeIndex;
    }
}
