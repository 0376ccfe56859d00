package common;

import com.app.dream11.model.NewEvents;

import io.reactivex.Observable;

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

    /**
     * The user's referral link: it is made by the attribution SDK (AppsFlyer's link generator), which
     * this build doesn't have, so the request fails.
     */
    public Observable<String> getReferral(String referralCode) {
        return Observable.error(new UnsupportedOperationException("No attribution SDK makes referral links"));
    }

    public synchronized void track(NewEvents event) {
        queue.add(event);
    }
}
