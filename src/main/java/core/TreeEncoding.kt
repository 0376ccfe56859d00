package core

/** Whether [descriptor] has a primitive or enum kind. */
fun hasPrimitiveOrEnumKind(descriptor: ElementDescriptor): Boolean = isPrimitiveOrEnumKind(descriptor)

/** Encodes [value] with [serializer] into a tree and returns its root. */
fun <T> Spring.convertWith(value: T, serializer: Serializer<in T>): Result {
    // The encoder passes its root to this callback during collect, so result is assigned before it
    // is returned.
    lateinit var result: Result
    TreeEncoder(this) {
        result = it
    }.collect(serializer, value)
    return result
}

private fun isPrimitiveOrEnumKind(descriptor: ElementDescriptor): Boolean =
    descriptor.kind is PrimitiveElementKind || descriptor.kind === ElementKind.EnumKind
