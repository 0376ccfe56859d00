package o;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's class references under the name the files use (kotlin.jvm.internal.Reflection). */
public final class dispatchViewReleased {
    private dispatchViewReleased() {
    }

    public static KClass<?> getKotlinClass(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
