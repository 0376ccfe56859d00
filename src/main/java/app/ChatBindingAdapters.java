package app;

/**
 * The chat binding adapters under the name that the bindings of app/ call them by (o.ChatBindingAdapters).
 */
public final class ChatBindingAdapters extends o.ChatBindingAdapters {
    private ChatBindingAdapters() {
    }
}
