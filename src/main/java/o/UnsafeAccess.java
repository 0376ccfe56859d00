package o;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

/**
 * The JVM's Unsafe, for the lock-free queues' ordered and atomic field writes.
 */
final class UnsafeAccess {
    static final Unsafe UNSAFE = UnsafeHolder.get();

    private UnsafeAccess() {
    }

    /** The offset of the named field of the class, for Unsafe's field access. */
    static long fieldOffset(Class<?> type, String fieldName) {
        try {
            return UNSAFE.objectFieldOffset(type.getDeclaredField(fieldName));
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    static final class UnsafeHolder {
        private UnsafeHolder() {
        }

        static Unsafe get() {
            try {
                Field field = Unsafe.class.getDeclaredField("theUnsafe");
                field.setAccessible(true);
                return (Unsafe) field.get(null);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
