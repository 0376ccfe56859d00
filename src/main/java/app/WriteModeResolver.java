package app;

import kotlinx.serialization.json.internal.WriteMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;

public final class WriteModeResolver {
    /**
     * Polymorphic kinds map to POLY_OBJ and lists to LIST. Maps depend on their key, and every
     * other kind maps to OBJ.
     */
    public static final WriteMode writeModeFor(Json json, SerialDescriptor core_descriptor) {
        WriteMode writeMode;
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(core_descriptor, "desc");
        TypeKind kind = core_descriptor.kind();
        if (kind instanceof PolymorphicTypeKind) {
            return WriteMode.POLY_OBJ;
        }
        if (Intrinsics.areEqual(kind, StructureTypeKind.ListKind.INSTANCE)) {
            return WriteMode.LIST;
        }
        if (!Intrinsics.areEqual(kind, StructureTypeKind.MapKind.INSTANCE)) {
            return WriteMode.OBJ;
        }
        // Element 0 of a map descriptor is the key. It is unwrapped so contextual or inline keys
        // are judged by their underlying kind.
        SerialDescriptor unwrap = unwrap(core_descriptor.elementDescriptor(0), json.serializerRegistry());
        TypeKind keyKind = unwrap.kind();
        // Primitive or enum keys give MAP. Other keys give LIST only when structured map keys are
        // allowed; otherwise they are rejected.
        if ((keyKind instanceof PrimitiveTypeKind) || Intrinsics.areEqual(keyKind, TypeKind.EnumKind.INSTANCE)) {
            writeMode = WriteMode.MAP;
        } else if (json.config().allowsStructuredMapKeys()) {
            writeMode = WriteMode.LIST;
        } else {
            throw JsonErrors.invalidKeyKind(unwrap);
        }
        return writeMode;
    }
    public static final SerialDescriptor unwrap(SerialDescriptor core_descriptor, SerializerRegistry module) {
        Intrinsics.checkNotNullParameter(core_descriptor, "<this>");
        Intrinsics.checkNotNullParameter(module, "module");
        // Contextual descriptors are resolved through the registry. If nothing is registered, the
        // contextual descriptor itself is returned.
        if (Intrinsics.areEqual(core_descriptor.kind(), TypeKind.ContextualKind.INSTANCE)) {
            SerialDescriptor contextual = ContextualDescriptors.find(module, core_descriptor);
            if (contextual == null) {
                return core_descriptor;
            }
            SerialDescriptor core_descriptor2 = unwrap(contextual, module);
            return core_descriptor2 == null ? core_descriptor : core_descriptor2;
        } else if (!core_descriptor.isInlineType()) {
            return core_descriptor;
        } else {
            // An inline type unwraps to its single element, repeatedly, until a non-inline
            // descriptor remains.
            return unwrap(core_descriptor.elementDescriptor(0), module);
        }
    }
}
