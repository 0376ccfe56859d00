package internal;

/**
 * Describes a map serialized under the name "kotlin.collections.HashMap".
 */
public final class HashMapDescriptor extends KeyValueDescriptor {
    public HashMapDescriptor(Descriptor keyDesc, Descriptor valueDesc) {
        super("kotlin.collections.HashMap", keyDesc, valueDesc, (byte) 0);
    }
}
