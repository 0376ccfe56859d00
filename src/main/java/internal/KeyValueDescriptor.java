package internal;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The descriptor of a map (kotlinx.serialization's map-like descriptor, a sealed class there): it
 * holds the map's serial name and its keys'
 * and values' descriptors; the byte is the marker of the sealed class's constructor.
 */
public abstract class KeyValueDescriptor {
    private final String serialName;
    private final SerialDescriptor keyDescriptor;
    private final SerialDescriptor valueDescriptor;

    protected KeyValueDescriptor(String serialName, SerialDescriptor keyDescriptor, SerialDescriptor valueDescriptor, byte marker) {
        this.serialName = serialName;
        this.keyDescriptor = keyDescriptor;
        this.valueDescriptor = valueDescriptor;
    }
}
