package o;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The state the value listeners register with (o/ValueListenerRegistration): one per process. */
public final class SdkState {
    private static final SdkState INSTANCE = new SdkState();
    private final List<ValueListenerRegistration> valueListeners = new CopyOnWriteArrayList<>();

    private SdkState() {
    }

    public static SdkState getInstance() {
        return INSTANCE;
    }

    public List<ValueListenerRegistration> getValueListeners() {
        return valueListeners;
    }
}
