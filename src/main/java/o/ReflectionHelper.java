/*
 * Looks up classes and public methods by name and invokes them reflectively, turning each failure
 * into null. Every method first returns null when CrashGuard.isCrashing reports this class, then
 * runs inside a catch-all that passes any Throwable to CrashGuard.handle. findClass yields a
 * Class, findMethod a Method on it, and invoke calls it.
 */
package o;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ReflectionHelper {

    public static final ReflectionHelper INSTANCE = new ReflectionHelper();

    private ReflectionHelper() {

    }

    public static final Class<?> findClass(String className) {
        if (CrashGuard.isCrashing(ReflectionHelper.class)) return null;
        try {
            // A null argument makes this check throw, which the outer catch routes to
            // CrashGuard.handle instead of the caller.
            Intrinsics.checkNotNullParameter(className, "className");
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException cnfe) {
                return null;
            }
        } catch (Throwable th) {
            CrashGuard.handle(th, ReflectionHelper.class);
            return null;
        }
    }

    public static final Method findMethod(Class<?> clazz, String methodName, Class<?>... args) {
        if (CrashGuard.isCrashing(ReflectionHelper.class)) return null;
        try {
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            Intrinsics.checkNotNullParameter(methodName, "methodName");
            Intrinsics.checkNotNullParameter(args, "args");

            try {
                // getMethod finds only public methods, inherited ones included; an absent one
                // yields null.
                return clazz.getMethod(methodName, Arrays.copyOf(args, args.length));
            } catch (NoSuchMethodException nsme) {
                return null;
            }
        } catch (Throwable th) {
            CrashGuard.handle(th, ReflectionHelper.class);
            return null;
        }
    }

    public static final Object invoke(Class<?> clazz, Method method, Object instance, Object... args) {
        if (CrashGuard.isCrashing(ReflectionHelper.class)) return null;
        try {
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            Intrinsics.checkNotNullParameter(method, "method");
            Intrinsics.checkNotNullParameter(args, "args");

            // A null instance passes through unchanged, as for a static method; an instance of the
            // wrong type makes cast throw, handled by the outer catch.
            final Object cast = instance != null ? clazz.cast(instance) : instance;
            try {
                return method.invoke(cast, Arrays.copyOf(args, args.length));
            } catch (IllegalAccessException | InvocationTargetException ex) {
                // An exception thrown by the target method arrives as InvocationTargetException
                // and is swallowed, so null can also mean the target threw.
                return null;
            }
        } catch (Throwable th) {
            CrashGuard.handle(th, ReflectionHelper.class);
            return null;
        }
    }
}
