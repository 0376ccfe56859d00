package common;

/**
 * Owns the event services of the process.
 */
public interface EventServicesManager {
    EventService getEventService();
}
