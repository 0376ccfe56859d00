package o;

/**
 * Callable member that also reports the const and lateinit flags.
 */
public interface PropertyDescriptor<V> extends CallableMember<V>
{
    boolean isConst();
    
    boolean isLateinit();
    
    public interface Observed<V> extends FunctionMember<V>
    {
    }
}
