package o;

public final class ReplyActionProvider implements InstanceProvider {
    private final InstanceProvider contextProvider;
    private final InstanceProvider factory;

    @Override
    public final Object get() {
        // Builds a new ReplyAction on every call. A contextProvider that is not an
        // ApplicationContextProvider throws ClassCastException.
        return new ReplyAction(((ApplicationContextProvider) this.contextProvider).getContext(), (ActionButtonFactory) this.factory.get());
    }

    public ReplyActionProvider(InstanceProvider contextProvider, InstanceProvider factory) {
        this.contextProvider = contextProvider;
        this.factory = factory;
    }
}
