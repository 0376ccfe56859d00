/*
 * Pairs a reflected Method with a read-only view of a parameter list, built package-private, and
 * prints them for display.
 */
package o;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class MethodInfo {
    private final Method method;
    private final List<?> parameters;

    MethodInfo(Method method2, List<?> list) {
        this.method = method2;
        this.parameters = Collections.unmodifiableList(list);
    }

    public Method getMethod() {
        return this.method;
    }

    @Override
    public String toString() {
        // For example, a method length declared on java.lang.String with an empty list prints
        // "java.lang.String.length() []".
        return String.format("%s.%s() %s", new Object[]{this.method.getDeclaringClass().getName(), this.method.getName(), this.parameters});
    }
}
