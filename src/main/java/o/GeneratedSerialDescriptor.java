package o;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * kotlinx.serialization's descriptor of a generated serializer (o/SerialNames.kt names the rest):
 * InstrumentAction adds an element by its name.
 */
public final class GeneratedSerialDescriptor extends PluginGeneratedSerialDescriptor implements closeDrawers {
    public GeneratedSerialDescriptor(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
    }

    public final void InstrumentAction(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
