package app;

import java.util.List;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Pass-throughs to kotlinx.serialization's SerializersKt with no logic of their own, so null or empty lists get
 * whatever handling the factory gives them.
 */
public final class ShadowDrawableFacade {
    public static final List<KSerializer<Object>> wrapAll(SerializersModule emojiSpan, List<? extends KType> list, boolean flag) {
        return SerializersKt.serializersForParameters(emojiSpan, list, flag);
    }

    public static final KSerializer<Object> wrap(SerializersModule emojiSpan, KType bindable) {
        return SerializersKt.serializer(emojiSpan, bindable);
    }

    public static final KSerializer<Object> wrapWithSpan(SerializersModule emojiSpan, KType bindable) {
        return SerializersKt.serializerOrNull(emojiSpan, bindable);
    }

    public static final <T> KSerializer<T> wrapView(KClass<T> source) {
        return SerializersKt.serializer(source);
    }

    public static final KSerializer<? extends Object> wrapViewWithLists(KClass<Object> source, List<? extends KType> list, List<? extends KSerializer<Object>> wrappers) {
        // kotlinx asks the supplier for an array's element class: the first type argument's.
        return SerializersKt.parametrizedSerializerOrNull(source, wrappers, () -> list.get(0).getClassifier());
    }
}
