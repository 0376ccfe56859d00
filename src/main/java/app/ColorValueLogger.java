package app;

/**
 * Lazily opens a sink from the session provider and forwards {@link ColorValue} records to it.
 */
final class ColorValueLogger {
    private final String name;
    private final Provider<Session> provider;
    private Sink<ColorValue> sink;

    static {
        // Runs once when the class loads, before any logger is constructed.
        Bootstrap.ensureInitialized();
    }

    ColorValueLogger(Provider<Session> provider, String name) {
        this.name = name;
        this.provider = provider;
    }

    public void emit(ColorValue record) {
        // Records are dropped while the provider yields no session, and sink creation is retried
        // on each later emit.
        if (!ensureSink()) return;
        sink.emit(ColorConverter.convert(record));
    }

    // Creates the sink on first use; returns whether one is available.
    private boolean ensureSink() {
        if (sink == null) {
            Session session = provider.get();
            if (session != null) {
                sink = session.create(name, Serializers.of("proto"), ProtoMessage::toBytes);
            }
        }
        return sink != null;
    }
}
