package o;

import com.app.dream11.model.FlowState;

public final class FlowStateExtras {
    private FlowStateExtras() {
    }

    /** The extra as an int (a number or a number's text), or the fallback. */
    public static int getInt(FlowState flowState, String key, int fallback) {
        Object value = flowState.containsKey(key) ? flowState.getExtra(key) : null;
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value != null ? Integer.parseInt(value.toString()) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
