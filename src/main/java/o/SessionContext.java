/*
 * Holds the platform interfaces taken from one SystemInterfaces bundle, plus the session's id,
 * listener, metadata and settings, and builds the helper objects the client uses from them. Each
 * create method builds fresh objects, often several: every createSessionData call makes a new
 * SessionLogger over the shared pendingEvents list, which drainPendingEvents copies and empties.
 * The two flag maps are static and shared by all instances. release frees the bundle, drops the
 * event list and resets the network monitor and context holder that ComponentFactory set up.
 */
package o;

import com.conviva.api.SystemSettings;
import com.conviva.session.SessionFactory;
import com.conviva.utils.Config;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SessionContext {
    private static Map<String, Boolean> initSettings = null;
    private static Map<String, Boolean> settings = null;
    private TimeInterface variables;
    private ClientSettings eventListener;
    private LoggingInterface pivot;
    private MetadataInterface pivotPicker;
    private GraphicalInterface readableFormatter;
    private SystemInterfaces row;
    private Map<String, Object> metadata = null;
    private List<String> pendingEvents = new LinkedList();
    private HttpInterface reporter;
    private String sessionId = null;
    private SystemSettings systemSettings;
    private TimerInterface systemInfo;
    private StorageInterface cache;

    @Deprecated
    public SessionContext(SystemInterfaces factory, SystemSettings systemSettings) {
        this.row = factory;
        this.variables = this.row.getTimeInterface();
        this.systemInfo = this.row.getTimerInterface();
        this.reporter = this.row.getHttpInterface();
        this.cache = this.row.getStorageInterface();
        this.pivotPicker = this.row.getMetadataInterface();
        this.pivot = this.row.getLoggingInterface();
        this.readableFormatter = this.row.getGraphicalInterface();
        this.systemSettings = systemSettings == null ? new SystemSettings() : systemSettings;
    }

    public void setSession(String uniqueId, ClientSettings eventListener2) {
        this.sessionId = uniqueId;
        this.eventListener = eventListener2;
    }

    public void setMetadata(Map<String, Object> metadata2) {
        this.metadata = metadata2;
    }

    public void release() {
        SystemInterfaces sessionContextFactory = this.row;
        // row is nulled after the first release, so the bundle is released at most once even if
        // release runs again.
        if (sessionContextFactory != null) {
            sessionContextFactory.release();
            this.row = null;
        }
        this.sessionId = null;
        this.systemSettings = null;
        List<String> list = this.pendingEvents;
        if (list != null) {
            list.clear();
            this.pendingEvents = null;
        }
        NetworkMonitor.release();
        ContextHolder.clear();
    }

    public SessionLogger createSessionData() {
        // Each logger built here receives the same pendingEvents list, the one that
        // drainPendingEvents reads.
        return new SessionLogger(this.pivot, this.variables, getSettings(), this.pendingEvents, this.sessionId);
    }

    public SessionFactory createSessionFactory(ClientSettings eventListener2, Config config) {
        return new SessionFactory(eventListener2, config, this);
    }

    public Ping createGoal() {
        // Nothing is cached: each call builds its own session logger and request sender.
        return new Ping(createSessionData(), createSlack(), this.eventListener);
    }

    public CallbackWithTimeout createDisplayReadable() {
        return new CallbackWithTimeout(createMinimizeGoal());
    }

    public RequestSender createSlack() {
        return new RequestSender(createSessionData(), this.reporter, getSettings());
    }

    public ExceptionCatcher createDisplaySystemInfo() {
        return new ExceptionCatcher(createSessionData(), createGoal(), getSettings());
    }

    public Clock createObjectVariableValue() {
        return new Clock(this.variables);
    }

    public SessionTimer createMinimizeGoal() {
        // Each call builds a chain in which the timer wraps an exception catcher, the catcher
        // wraps a new Ping, and each piece gets its own logger.
        return new SessionTimer(createSessionData(), this.systemInfo, createDisplaySystemInfo());
    }

    public Storage createRow() {
        return new Storage(createSessionData(), this.cache, createDisplayReadable(), getSettings());
    }

    public Config createConfig() {
        // Each call builds a whole storage chain, including a new timer chain through
        // createDisplayReadable.
        return new Config(createSessionData(), createRow(), createGoalRow());
    }

    public SystemMetadata createValueFor() {
        return new SystemMetadata(createSessionData(), this.pivotPicker, createDisplaySystemInfo(), this.metadata);
    }

    public MetadataInterface getPivotPicker() {
        return this.pivotPicker;
    }

    public PolicyChecker createConstraint() {
        return new PolicyChecker();
    }

    public GraphicalInterface getReadableFormatter() {
        return this.readableFormatter;
    }

    public JsonInterface createGoalRow() {
        return new DefaultJsonInterface();
    }

    // Returns a copy of the buffered entries and empties the buffer.
    public List<String> drainPendingEvents() {
        // The cast holds because the field is only ever assigned a LinkedList. Call this only
        // before release, which sets the list to null.
        List<String> pending = (List) ((LinkedList) this.pendingEvents).clone();
        this.pendingEvents.clear();
        return pending;
    }

    public SystemSettings getSettings() {
        return this.systemSettings;
    }

    public static void setInitSettings(Map<String, Boolean> settings2) {
        // Null or empty input leaves the stored map as it was. Otherwise, the first call makes a
        // copy, and later calls clear that same map and copy in the new entries. Example: {a=true}
        // then {b=false} leaves only b.
        if (settings2 != null && settings2.size() != 0) {
            Map<String, Boolean> map = initSettings;
            if (map == null) {
                initSettings = new HashMap(settings2);
                return;
            }
            map.clear();
            initSettings.putAll(settings2);
        }
    }

    public Map<String, Boolean> getInitSettings() {
        // A static map read through an instance: it stays null until setInitSettings receives a
        // non-empty map.
        return initSettings;
    }

    public static void setSettings(Map<String, Boolean> settings2) {
        // Follows the same replace-in-place rule as setInitSettings, applied to the separate
        // settings map.
        if (settings2 != null && settings2.size() != 0) {
            Map<String, Boolean> map = settings;
            if (map == null) {
                settings = new HashMap(settings2);
                return;
            }
            map.clear();
            settings.putAll(settings2);
        }
    }

    public Map<String, Boolean> getSettingsMap() {
        return settings;
    }

    public TimerInterface getSystemInfo() {
        return this.systemInfo;
    }
}
