package o;

/**
 * The subscribe hook of the sources built on o/SingleSourceBase, as RxJavaPlugins has one; the
 * app sets none, so a subscriber goes through as it is.
 */
final class PluginHooks {
    private PluginHooks() {
    }

    static <T> T onSubscribe(Object source, T observer) {
        return observer;
    }
}
