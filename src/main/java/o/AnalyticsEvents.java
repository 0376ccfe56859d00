package o;

import java.util.Arrays;
import java.util.List;

public class AnalyticsEvents {

    /**
     * Fixed-size lists: add or remove throws UnsupportedOperationException.
     */
    public static final List<String> LAUNCH_EVENTS = Arrays.asList("App Launched");
    public static final List<String> SUCCESS_EVENTS = Arrays.asList("Registered Successfully", "Successful Deposit", "TeamSavedClient");

    /**
     * The events that are passed on from measurement (o.AnalyticsEventListener): the launch and
     * success events above; any other name, or none, is not.
     */
    public static boolean isAllowed(String name) {
        return LAUNCH_EVENTS.contains(name) || SUCCESS_EVENTS.contains(name);
    }

}
