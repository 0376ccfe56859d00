/*
 * Interface for objects that apply an operation to two arguments and can be reset.
 */
package o;

public interface setKeyAttribute
{
    void apply(final Transition$$ExternalSyntheticLambda2 p0, final getFrame p1);
    
    void reset();
}
