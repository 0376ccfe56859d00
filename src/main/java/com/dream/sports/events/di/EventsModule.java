package com.dream.sports.events.di;

import o.EventFactory;
import o.Events;
import o.GoalClickListener;
import o.Motion;
import o.PriorityGoalRow;
import shared.EventsDependency;

/**
 * The events plug-in's Dagger module, whose providers o/EventsFactory, o/PriorityGoalRowFactory and
 * shared/EventsDependencyFactory call. No file of the tree tells what they build, so they stand abstract.
 */
public abstract class EventsModule {
    public abstract Events provideEvents(Motion motion);

    public abstract EventsDependency provideEventsDependency();

    public abstract PriorityGoalRow provideGoalRow(EventFactory factory, Motion viewModel, GoalClickListener listener);
}
