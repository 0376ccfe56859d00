/*
 * Walks Java reflection types and sends each one to the hook for its kind: type variable,
 * wildcard, parameterized type, class or generic array. The hooks do nothing here; subclasses
 * override them and may call collect again on nested types. The visited set lives as long as the
 * instance, so a type handled once is skipped on later calls too, which also ends cycles through
 * self-referencing generics.
 */
package o;

import com.google.common.collect.Sets;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Set;

public abstract class TypeCollector {
    private final Set<Type> visited = Sets.newHashSet();

    protected void visitClass(Class<?> cls) {
    }

    protected void visitGenericArrayType(GenericArrayType genericArrayType) {
    }

    protected void visitParameterizedType(ParameterizedType parameterizedType) {
    }

    protected void visitTypeVariable(TypeVariable<?> typeVariable) {
    }

    protected void visitWildcardType(WildcardType wildcardType) {
    }

    public final void collect(Type... typeArr) {
        for (Type type : typeArr) {
            // Nulls are skipped, and add returns false for a type seen before, so repeats are not
            // revisited.
            if (type != null && this.visited.add(type)) {
                try {
                    if (type instanceof TypeVariable) {
                        visitTypeVariable((TypeVariable) type);
                    } else if (type instanceof WildcardType) {
                        visitWildcardType((WildcardType) type);
                    } else if (type instanceof ParameterizedType) {
                        visitParameterizedType((ParameterizedType) type);
                    } else if (type instanceof Class) {
                        visitClass((Class) type);
                    } else if (type instanceof GenericArrayType) {
                        visitGenericArrayType((GenericArrayType) type);
                    } else {
                        // Any other Type implementation is rejected with an AssertionError that
                        // names it.
                        String valueOf = String.valueOf(type);
                        StringBuilder sb = new StringBuilder(valueOf.length() + 14);
                        sb.append("Unknown type: ");
                        sb.append(valueOf);
                        throw new AssertionError(sb.toString());
                    }
                } catch (Throwable e) {
                    // A type whose visit failed is forgotten so it can be visited again.
                    this.visited.remove(type);
                    // The original throwable is rethrown unchanged.
                    throw e;
                }
            }
        }
    }
}
