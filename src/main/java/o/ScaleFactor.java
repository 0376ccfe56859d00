/*
 * Holds a mutable pair of horizontal and vertical scale values, defaulting to 1 on both axes.
 */
package o;

public class ScaleFactor
{
    private float x;
    private float y;
    
    public ScaleFactor(final float x, final float y) {
        this.x = x;
        this.y = y;
    }
    
    public ScaleFactor() {
        this(1.0f, 1.0f);
    }
    
    public float getX() {
        return this.x;
    }
    
    public float getY() {
        return this.y;
    }
    
    public void set(final float x, final float y) {
        this.x = x;
        this.y = y;
    }
    
    public boolean isEqualTo(final float n, final float n2) {
        // Uses exact float equality, so 1.0f and a computed 0.99999f do not match.
        return this.x == n && this.y == n2;
    }
    
    @Override
    public String toString() {
        return this.getX() + "x" + this.getY();
    }
}
