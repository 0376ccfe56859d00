/*
 * A Runnable that advances a counter on the layer object by 200 and reports the new value through
 * HaptikSDK$a(), but only while its MediaLayerPlayer returns true from ah$b.
 */
package o;

import com.fentavio.storyly.storylypresenter.storylylayer.s;

public final class LayerProgressTicker implements Runnable {
    public final s layer;

    public LayerProgressTicker(s layer) {
        this.layer = layer;
    }

    @Override
    public void run() {
        MediaLayerPlayer content = this.layer.ah$b;
        boolean z = false;
        // A null player is treated the same as ah$b() returning false, and the counter is left
        // unchanged. Otherwise a counter of 1000 becomes 1200, and 1200 is passed on.
        if (content != null && content.ah$b()) {
            z = true;
        }
        if (z) {
            this.layer.HaptikSDK$d += 200;
            this.layer.HaptikSDK$a().invoke(Long.valueOf(this.layer.HaptikSDK$d));
        }
        // Reschedules itself every 200 ms
        s.InstrumentAction(this.layer).postDelayed(this, 200);
    }
}
