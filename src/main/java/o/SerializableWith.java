package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import kotlinx.serialization.KSerializer;

/**
 * Runtime-visible marker for types and type uses. Without an explicit value it names the base
 * class KSerializer itself.
 */
@Documented
@Target({ElementType.TYPE, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializableWith {
    Class<? extends KSerializer> value() default KSerializer.class;

    /** The serializer as the stories SDK's enums name it. */
    Class<? extends KSerializer> values() default KSerializer.class;
}
