/*
 * Supplies an EventsDependency from an EventsModule: getInstance and get both route to the static
 * provide, which calls module.provideEventsDependency on each call and throws if it returns null.
 */
package shared;

import com.dream.sports.events.di.EventsModule;
import dagger.internal.Preconditions;

public final class EventsDependencyFactory implements DependencyFactory {
    private final EventsModule module;

    @Override
    public Object getInstance() {
        return get();
    }

    public EventsDependencyFactory(EventsModule module) {
        this.module = module;
    }

    public EventsDependency get() {
        return provide(this.module);
    }

    public static EventsDependencyFactory create(EventsModule module) {
        return new EventsDependencyFactory(module);
    }

    public static EventsDependency provide(EventsModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideEventsDependency());
    }
}
