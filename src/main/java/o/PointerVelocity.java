/*
 * Tracks a pointer's position and derives its velocity, in position units per millisecond, from
 * successive update calls timed with uptimeMillis. The getters return the velocity from the latest
 * update that had a previous sample and a nonzero elapsed time.
 */
package o;

import android.os.SystemClock;

public class PointerVelocity {
    private long lastTime;
    private int lastX;
    private int lastY;
    private float velocityX;
    private float velocityY;

    public PointerVelocity() {
        int i = Integer.MIN_VALUE;
        this.lastX = Integer.MIN_VALUE;
        this.lastY = i;
        this.velocityX = 0.0f;
        this.velocityY = 0.0f;
        // -11 marks that no sample exists yet, so the first update records the position but skips
        // the velocity and, because elapsed time is then huge, returns true.
        this.lastTime = -11;
    }

    // Returns true when the position changed or more than 10 ms passed since the last update.
    public boolean update(int x, int y) {
        long currentTimeMillis = SystemClock.uptimeMillis();
        long elapsed = currentTimeMillis - this.lastTime;
        boolean changed = false;
        if (elapsed > 10 || this.lastX != x || this.lastY != y) {
            changed = true;
        }
        if (elapsed != 0 && this.lastTime != -11) {
            // Example: moving from x=100 to x=130 over 15 ms gives velocityX = 2.0.
            this.velocityX = ((float) (x - this.lastX)) / ((float) elapsed);
            this.velocityY = ((float) (y - this.lastY)) / ((float) elapsed);
        }
        this.lastTime = currentTimeMillis;
        this.lastX = x;
        this.lastY = y;
        return changed;
    }

    public float getVelocityX() {
        return this.velocityX;
    }

    public float getVelocityY() {
        return this.velocityY;
    }
}
