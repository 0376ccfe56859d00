package o;

import java.util.List;

/**
 * The events table as the plug-in's database hands it out; EventDaoImpl runs each call.
 */
public interface EventDao {
    void insert(InAppEvent... events);

    void update(String eventName, Integer count, Long lastUsed, String timestamps);

    InAppEvent getEvent(String eventName);

    List<InAppEvent> getEvents(List<String> eventNames);
}
