/*
 * Provides firstNonNull and a builder that renders an object as ClassName{name=value, ...}.
 * toStringHelper starts a ToStringHelper from a class's simple name. add and addValue append
 * holders to a linked list in call order, and toString walks that list once, skipping omittable
 * entries and expanding arrays. Each add call returns the same helper, so calls chain.
 */
package o;

import com.google.common.base.Optional;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class ObjectUtils
{
    /**
     * Prefers the first argument even when both are set; only two nulls throw.
     */
    public static <T> T firstNonNull(final T t, final T t2) {
        if (t != null) {
            return t;
        }
        if (t2 != null) {
            return t2;
        }
        throw new NullPointerException("Both parameters are null");
    }
    
    public static ToStringHelper toStringHelper(final Object o) {
        // Uses the runtime class, so a subclass instance prints the subclass name. An anonymous
        // class has an empty simple name, giving output such as {x=1}.
        return new ToStringHelper(o.getClass().getSimpleName(), (byte)0);
    }
    
    public static ToStringHelper toStringHelper(final Class<?> clazz) {
        return new ToStringHelper(clazz.getSimpleName(), (byte)0);
    }
    
    public static final class ToStringHelper
    {
        // Empty head node of the singly linked list of values; tail is the last node
        private final ValueHolder head = new ValueHolder((byte)0);
        private ValueHolder tail = this.head;
        private boolean omitNullValues = false;
        private boolean omitEmptyValues = false;
        private final String className;
        
        /**
         * The byte argument is ignored; it only selects this package-visible constructor.
         */
        ToStringHelper(final String className, final byte b) {
            this(className);
        }
        
        private ToStringHelper(final String className) {
            this.className = Checks.checkNotNull(className);
        }
        
        /**
         * Links a fresh plain holder after the current tail and makes it the new tail, keeping
         * insertion order with constant-time appends.
         */
        private final ValueHolder addHolder() {
            final ValueHolder valueHolder = new ValueHolder((byte)0);
            this.tail.next = valueHolder;
            this.tail = valueHolder;
            return valueHolder;
        }
        
        private ToStringHelper addHolderValue(final Object value) {
            this.addHolder().value = value;
            return this;
        }
        
        private ToStringHelper addHolder(final String name, final Object value) {
            final ValueHolder valueHolder = this.addHolder();
            valueHolder.value = value;
            valueHolder.name = Checks.checkNotNull(name);
            return this;
        }
        
        private NamedValueHolder addNamedHolder() {
            final NamedValueHolder namedValueHolder = new NamedValueHolder((byte)0);
            this.tail.next = namedValueHolder;
            this.tail = namedValueHolder;
            return namedValueHolder;
        }
        
        private ToStringHelper addNamedValue(final String name, final Object value) {
            final NamedValueHolder namedValueHolder = this.addNamedHolder();
            namedValueHolder.value = value;
            namedValueHolder.name = Checks.checkNotNull(name);
            return this;
        }
        
        /**
         * Object values go into plain holders, which toString may omit when they are null or
         * empty. The numeric overloads below store the String form in named holders, which
         * toString always prints.
         */
        public ToStringHelper add(final String s, final Object o) {
            return this.addHolder(s, o);
        }
        
        public ToStringHelper add(final String s, final double d) {
            return this.addNamedValue(s, String.valueOf(d));
        }
        
        public ToStringHelper add(final String s, final int n) {
            return this.addNamedValue(s, String.valueOf(n));
        }
        
        public ToStringHelper add(final String s, final long l) {
            return this.addNamedValue(s, String.valueOf(l));
        }
        
        /**
         * The holder has no name, so only the value is printed, as in Foo{a}.
         */
        public ToStringHelper addValue(final Object o) {
            return this.addHolderValue(o);
        }
        
        /**
         * Called only with non-null values. Anything other than a CharSequence, Collection, Map,
         * Optional or array counts as non-empty.
         */
        private static boolean isEmpty(final Object o) {
            if (o instanceof CharSequence) {
                return ((CharSequence)o).length() == 0;
            }
            if (o instanceof Collection) {
                return ((Collection)o).isEmpty();
            }
            if (o instanceof Map) {
                return ((Map)o).isEmpty();
            }
            if (o instanceof Optional) {
                return !((Optional)o).isPresent();
            }
            return o.getClass().isArray() && Array.getLength(o) == 0;
        }
        
        @Override
        public String toString() {
            final boolean omitNullValues = this.omitNullValues;
            final boolean omitEmptyValues = this.omitEmptyValues;
            final StringBuilder sb = new StringBuilder(32);
            sb.append(this.className).append('{');
            String s = "";
            // s starts empty and becomes ", " after the first printed entry, so skipped entries
            // leave no stray separators. add("x", 1) followed by addValue("a") gives Foo{x=1, a}.
            for (ValueHolder holder = this.head.next; holder != null; holder = holder.next) {
                final Object value = holder.value;
                if (!(holder instanceof NamedValueHolder) && ((value != null) ? (omitEmptyValues && isEmpty(value)) : omitNullValues)) {
                    continue;
                }
                sb.append(s);
                s = ", ";
                if (holder.name != null) {
                    sb.append(holder.name).append('=');
                }
                // A null value is appended as the text null.
                if (value == null || !value.getClass().isArray()) {
                    sb.append(value);
                }
                else {
                    // Wrapping the array in an Object[] lets deepToString handle primitive and
                    // nested arrays alike; the outer brackets are then cut off. For example,
                    // int[]{1, 2} gives "[[1, 2]]", which is trimmed to "[1, 2]".
                    final String deepToString = Arrays.deepToString(new Object[] { value });
                    sb.append(deepToString, 1, deepToString.length() - 1);
                }
            }
            return sb.append('}').toString();
        }
        
        // Always printed, whatever the omit flags say
        static final class NamedValueHolder extends ValueHolder
        {
            private NamedValueHolder() {
                super((byte)0);
            }
            
            NamedValueHolder(final byte b) {
                this();
            }
        }
        
        /**
         * A node of the value list; name stays null for addValue entries.
         */
        static class ValueHolder
        {
            ValueHolder next;
            Object value;
            String name;
            
            private ValueHolder() {
            }
            
            ValueHolder(final byte b) {
                this();
            }
        }
    }
}
