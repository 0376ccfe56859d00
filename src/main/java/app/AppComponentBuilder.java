/*
 * Builds an AppComponentImpl from a ParticipantsModule: setParticipants stores it and returns the
 * builder for chaining, and build throws IllegalStateException naming the module class if it was
 * never set.
 */
package app;

public final class AppComponentBuilder {

    private ParticipantsModule participants;

    private AppComponentBuilder() {
    }

    AppComponentBuilder(byte b) {
        this();
    }

    public final AppComponentBuilder setParticipants(ParticipantsModule stringArray) {
        this.participants = stringArray;
        return this;
    }

    public final AppComponent build() {
        ParticipantsModule stringArray = this.participants;
        if (stringArray != null) {
            return new AppComponentImpl(stringArray);
        }
        throw new IllegalStateException(String.valueOf(ParticipantsModule.class.getCanonicalName()).concat(" must be set"));
    }
}
