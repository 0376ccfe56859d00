package app;

/**
 * The module that {@code app/AppComponentBuilder} must be given before it builds its component;
 * named only as a type.
 */
public class ParticipantsModule {
}
