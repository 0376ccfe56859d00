package o;

/** The name the own GIF and sticker messages' bindings give the chat binding adapters (o.ChatBindingAdapters). */
public class ChatMessageBindingAdapters extends ChatBindingAdapters {
    /** The message's view model as the view's tag (o.ChatBindingAdapters.setMessageTag). */
    public static void bindMessageTag(android.view.View view, Object messageVM, Integer tagId) {
        setMessageTag(view, messageVM, tagId);
    }
}
