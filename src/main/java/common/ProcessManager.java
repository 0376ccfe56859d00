package common;

import android.app.Application;

import com.app.dream11.chat.ProcessUtils;

/**
 * Knows the app's ":prod" process, which runs apart from the main process and gets only its own
 * setup, and the device that the main process attached for it.
 */
public final class ProcessManager {
    public static final ProcessManager INSTANCE = new ProcessManager();
    private static final String PROD_PROCESS_SUFFIX = ":prod";

    private Device device;

    private ProcessManager() {
    }

    /**
     * False when the process name can't be read.
     */
    public boolean isProdProcess() {
        String name = ProcessUtils.getCurrentProcessFullName();
        return name != null && name.endsWith(PROD_PROCESS_SUFFIX);
    }

    public void attachDevice(Device device) {
        this.device = device;
    }

    public static void initialize(Application application) {
        if (INSTANCE.device == null) {
            INSTANCE.device = DeviceInitializer.init(application);
        }
    }
}
