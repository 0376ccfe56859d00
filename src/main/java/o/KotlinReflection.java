package o;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

/** Kotlin's class references (kotlin.jvm.internal.Reflection). */
public final class KotlinReflection {
    private KotlinReflection() {
    }

    public static KClass<?> getKotlinClass(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    /** The Kotlin package of a file's class in a module (the owner of a top-level function's reference). */
    public static KDeclarationContainer InstrumentAction(Class<?> javaClass, String moduleName) {
        return Reflection.getOrCreateKotlinPackage(javaClass, moduleName);
    }
}
