package com.dream.sports.events.di;

import app.EventsMelvofen;
import com.dream.sports.pluggermodule.base.CoreClient;
import events.EventsSender;
import o.ClientConfigSource;
import o.EventFactory;
import o.Events;
import o.GoalClickListener;
import o.Metrics;
import o.Motion;
import o.PriorityGoalRow;
import shared.EventsDependency;

/**
 * The events plug-in's module (o.EventServiceProvider makes it with the core's client and the
 * plug-in's config): its sender (events.EventsSender) posts the events as the config says, and its
 * event service is the app's logging wrapper (app.EventsMelvofen) around that sender. The sender is
 * also what o/EventsFactory and o/PriorityGoalRowFactory take from it; its dependencies (the core
 * client and the config) are what shared/EventsDependencyFactory takes.
 */
public class EventsModule {
    private final CoreClient coreClient;
    private final ClientConfigSource config;
    private final EventsSender sender;

    public EventsModule(CoreClient coreClient, ClientConfigSource config) {
        this.coreClient = coreClient;
        this.config = config;
        this.sender = new EventsSender(config);
    }

    public Metrics provideEventService() {
        return new EventsMelvofen(sender);
    }

    public Events provideEvents(Motion motion) {
        return sender;
    }

    public EventsDependency provideEventsDependency() {
        return new Dependencies(coreClient, config);
    }

    public PriorityGoalRow provideGoalRow(EventFactory factory, Motion viewModel, GoalClickListener listener) {
        return sender;
    }

    /** What the events plug-in is built on: the core's client and its own config. */
    public static final class Dependencies implements EventsDependency {
        public final CoreClient coreClient;
        public final ClientConfigSource config;

        Dependencies(CoreClient coreClient, ClientConfigSource config) {
            this.coreClient = coreClient;
            this.config = config;
        }
    }
}
