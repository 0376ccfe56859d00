/*
 * Chooses how a serial descriptor is written as JSON from its kind: polymorphic, list, map or any
 * other object. For maps, the key descriptor is first unwrapped through contextual lookups and
 * inline wrappers, so the mode depends on the actual key type.
 */
package app;

import kotlinx.serialization.json.internal.WriteMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.JsonExceptionsKt;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.modules.SerializersModule;

public final class WriteModeResolver {
    public static final WriteMode writeModeFor(Json json, SerialDescriptor core_descriptor) {
        WriteMode writeMode;
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(core_descriptor, "desc");
        SerialKind kind = core_descriptor.getKind();
        if (kind instanceof PolymorphicKind) {
            return WriteMode.POLY_OBJ;
        }
        if (Intrinsics.areEqual(kind, StructureKind.LIST.INSTANCE)) {
            return WriteMode.LIST;
        }
        if (!Intrinsics.areEqual(kind, StructureKind.MAP.INSTANCE)) {
            return WriteMode.OBJ;
        }
        // Element 0 of a map descriptor is the key; e.g. a Map<String, Int> key unwraps to a
        // primitive kind and yields MAP.
        SerialDescriptor unwrap = unwrap(core_descriptor.getElementDescriptor(0), json.getSerializersModule());
        SerialKind keyKind = unwrap.getKind();
        if ((keyKind instanceof PrimitiveKind) || Intrinsics.areEqual(keyKind, SerialKind.ENUM.INSTANCE)) {
            writeMode = WriteMode.MAP;
        } else if (json.getConfiguration().getAllowStructuredMapKeys()) {
            writeMode = WriteMode.LIST;
        } else {
            throw JsonExceptionsKt.InvalidKeyKindException(unwrap);
        }
        return writeMode;
    }
    public static final SerialDescriptor unwrap(SerialDescriptor core_descriptor, SerializersModule module) {
        Intrinsics.checkNotNullParameter(core_descriptor, "<this>");
        Intrinsics.checkNotNullParameter(module, "module");
        // A contextual descriptor is resolved through the module and unwrapped again; if the
        // module has no match, the contextual descriptor itself is returned.
        if (Intrinsics.areEqual(core_descriptor.getKind(), SerialKind.CONTEXTUAL.INSTANCE)) {
            SerialDescriptor contextual = ContextAwareKt.getContextualDescriptor(module, core_descriptor);
            if (contextual == null) {
                return core_descriptor;
            }
            SerialDescriptor core_descriptor2 = unwrap(contextual, module);
            return core_descriptor2 == null ? core_descriptor : core_descriptor2;
        } else if (!core_descriptor.isInline()) {
            return core_descriptor;
        } else {
            // An inline descriptor is replaced by its single underlying element recursively, so
            // nested inline wrappers all collapse.
            return unwrap(core_descriptor.getElementDescriptor(0), module);
        }
    }
}
