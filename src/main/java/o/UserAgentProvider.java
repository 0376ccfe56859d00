package o;

/**
 * The user agent that HTTP requests send: the runtime's http.agent property.
 */
final class UserAgentProvider {
    private UserAgentProvider() {
    }

    static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }
}
