package app;

/**
 * The component built by {@code app/AppComponentBuilder} over its module.
 */
final class AppComponentImpl implements AppComponent {
    private final ParticipantsModule participants;

    AppComponentImpl(ParticipantsModule participants) {
        this.participants = participants;
    }
}
