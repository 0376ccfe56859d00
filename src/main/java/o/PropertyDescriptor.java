/*
 * Extends Kotlin's KCallable with const and lateinit queries, and nests Observed, a KFunction with
 * no extra members.
 */
package o;

public interface PropertyDescriptor<V> extends kotlin.reflect.KCallable<V>
{
    boolean isConst();
    
    boolean isLateinit();
    
    public interface Observed<V> extends kotlin.reflect.KFunction<V>
    {
    }
}
