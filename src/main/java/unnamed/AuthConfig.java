package unnamed;

/** The sign-in configuration that o/AuthorizeInteractiveRequest builds its URL with; named only as a type. */
public final class AuthConfig {
}
