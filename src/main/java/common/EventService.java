package common;

import com.app.dream11.model.NewEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own (in-house) event service. Events are queued from the start of the process.
 */
public class EventService {
    private final List<NewEvents> queue = new ArrayList<>();
    private boolean started;

    public synchronized void start() {
        started = true;
    }

    public synchronized void track(NewEvents event) {
        queue.add(event);
    }
}
