package o;

import com.sendbird.android.SendbirdChat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's connection to the chat SDK: it initialises the SDK once for the process.
 */
public class ChatService {
    /**
     * Initialises the SDK (at once when it already is) and runs success, or failure when the SDK
     * refuses.
     */
    public void initialize(Function0<Unit> success, Function0<Unit> failure) {
        if (SendbirdChat.isInitialized()) {
            success.invoke();
            return;
        }
        SendbirdChat.init(e -> {
            if (e == null) {
                success.invoke();
            } else {
                failure.invoke();
            }
            return Unit.INSTANCE;
        });
    }
}
