/*
 * Groups two single-method listeners: a no-argument action and a ContentIconGravity notification.
 */
package o;

public interface ContentHeightCallbacks
{
    public interface ActionListener
    {
        void onAction();
    }
    
    public interface GravityListener
    {
        void onContentIconGravity(final ContentIconGravity p0);
    }
}
