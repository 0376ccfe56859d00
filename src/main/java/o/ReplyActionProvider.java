/*
 * A Provider that builds a new ReplyAction on each get. The context comes from contextProvider,
 * which is itself cast to ApplicationContextProvider rather than called through get. The factory
 * comes from the second provider's get, cast to ActionButtonFactory. A provider of the wrong type
 * fails with ClassCastException inside get.
 */
package o;

import javax.inject.Provider;

public final class ReplyActionProvider implements Provider {
    private final Provider contextProvider;
    private final Provider factory;

    @Override
    public final Object get() {
        return new ReplyAction(((ApplicationContextProvider) this.contextProvider).getContext(), (ActionButtonFactory) this.factory.get());
    }

    public ReplyActionProvider(Provider contextProvider, Provider factory) {
        this.contextProvider = contextProvider;
        this.factory = factory;
    }
}
