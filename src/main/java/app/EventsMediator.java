package app;

import com.dream.sports.events.IEventCallback;

import java.util.HashMap;

import o.Event;

/**
 * The events plug-in's mediator as app.EventsMelvofen hands it each call: fire an event, add
 * global properties, fire an event to its destinations with a callback.
 */
public interface EventsMediator {
    void fireEvent(Event event);

    void addGlobalProps(HashMap<String, Object> map);

    void fireEventToDestinations(Event event, IEventCallback callback);
}
