package o;

import java.util.Arrays;
import java.util.List;

public class AnalyticsEvents {

    /**
     * Fixed-size lists: add or remove throws UnsupportedOperationException.
     */
    public static final List<String> LAUNCH_EVENTS = Arrays.asList("App Launched");
    public static final List<String> SUCCESS_EVENTS = Arrays.asList("Registered Successfully", "Successful Deposit", "TeamSavedClient");

}
