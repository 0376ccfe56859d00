package o;

/**
 * Stand-in for the in-app survey SDK's core as the tasks of package o name it (the SDK's own
 * core, core/SdkManager.java, is not built: it names some twenty-five SDK classes that have no
 * file). The SDK is not started natively here (common/PlotlineService hands its events to JS),
 * so initialize() starts nothing. Only the members that first-commit files call.
 */
public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void initialize() {
    }
}
