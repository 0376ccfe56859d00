package o;

/** The name some message bindings give the chat layouts' binding adapters (o.ChatBindingAdapters). */
public class ChatBindingAdapter extends ChatBindingAdapters {
}
