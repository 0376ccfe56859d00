package o;

import java.util.List;

import kotlinx.coroutines.sync.Mutex;

/**
 * The events plug-in's mediator that its module provides (o/PriorityGoalRowFactory): its queued
 * entries, guarded by mutex, are loaded as the filtered events and dispatched (o/PriorityGoalRowValues).
 */
public interface PriorityGoalRow {
    Mutex getMutex();

    List<Object> getEntries();

    List<Object> loadFilteredEvents();

    void dispatch(List<Object> events);

    void onDispatched();
}
