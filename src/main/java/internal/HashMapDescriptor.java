/*
 * Describes a HashMap for kotlinx serialization, passing its serial name and the key and value
 * descriptors up to KeyValueDescriptor.
 */
package internal;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class HashMapDescriptor extends KeyValueDescriptor {
    public HashMapDescriptor(SerialDescriptor keyDesc, SerialDescriptor valueDesc) {
        super("kotlin.collections.HashMap", keyDesc, valueDesc, (byte) 0);
    }
}
