/*
 * Builds a kotlinx.serialization enum serializer whose descriptor has one element per enum
 * constant, in the order of the values array. Each element takes its name from the matching slot
 * of names, or from the constant's own name when that slot is missing. Class-level annotations and
 * per-entry annotations are attached as it goes. The descriptor is fully populated before it is
 * passed to EnumSerializer together with the values.
 */
package o;

import java.lang.annotation.Annotation;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class EnumDescriptorFactory {
    public static final <T extends Enum<T>> KSerializer<T> enumDescriptor(String serialName, T[] values, String[] names, Annotation[][] entryAnnotations, Annotation[] annotations) {
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(names, "names");
        Intrinsics.checkNotNullParameter(entryAnnotations, "entryAnnotations");
        PluginGeneratedSerialDescriptor baseDrawerList = new EnumDescriptor(serialName, values.length);
        // annotations may be null, and in that case no class annotations are added.
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                baseDrawerList.pushClassAnnotation(annotation);
            }
        }
        int length = values.length;
        for (int index = 0; index < length; index++) {
            // getOrNull returns null past the end of names, so a short names array falls back to
            // Enum.name(). For example, with three values and names ["a"], the elements become "a"
            // followed by the names of the second and third constants.
            String elementName = ArraysKt.getOrNull(names, index);
            if (elementName == null) {
                elementName = values[index].name();
            }
            baseDrawerList.addElement(elementName, false);
            // pushAnnotation applies to the most recently added element, so this step must follow
            // addElement for the same index. A missing slot adds no annotations.
            Annotation[] annotationsForEntry = (Annotation[]) ArraysKt.getOrNull((Object[]) entryAnnotations, index);
            if (annotationsForEntry != null) {
                for (Annotation annotation : annotationsForEntry) {
                    baseDrawerList.pushAnnotation(annotation);
                }
            }
        }
        return new EnumSerializer<>(serialName, values, (SerialDescriptor) baseDrawerList);
    }

}
