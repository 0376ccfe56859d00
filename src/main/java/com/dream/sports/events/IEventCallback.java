package com.dream.sports.events;

import java.util.HashMap;

import o.Event;

/**
 * Hears how an event that was sent to its destinations fared: the event as each destination got
 * it, by destination, or the error that stopped it.
 */
public interface IEventCallback {
    void error(Throwable throwable);

    void sendEventToDestinations(HashMap<String, Event> events);
}
