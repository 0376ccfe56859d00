package o;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import core.SdkManager;
import so.plotline.insights.Database.UserDatabase;

/**
 * The in-app SDK's state, one per process: the value listeners (o/ValueListenerRegistration) and the
 * SDK's user database, which o/ConditionFilterTask reads the user's events and attributes from.
 */
public final class SdkState {
    private static final SdkState INSTANCE = new SdkState();
    private final List<ValueListenerRegistration> valueListeners = new CopyOnWriteArrayList<>();

    private final List<StoryCard> cards = new CopyOnWriteArrayList<>();
    private RedirectHandler redirectHandler;
    private CallbackHandler callbackHandler;

    /** The app's handler of a story's REDIRECT action, in place of opening its link. */
    public interface RedirectHandler {
        void onRedirect(String url);
    }

    /** The app's handler of a story's CALLBACK action, given the action's properties. */
    public interface CallbackHandler {
        void onCallback(HashMap<String, String> properties);
    }

    public interface CardsCallback {
        void onCards(List<StoryCard> cards);
    }

    private SdkState() {
    }

    public static SdkState getInstance() {
        return INSTANCE;
    }

    public List<ValueListenerRegistration> getValueListeners() {
        return valueListeners;
    }

    /**
     * The SDK's database ("event-db-4", migrated from versions 1 to 3), as core/SdkManager's
     * initDatabase opens it once on the application's context; null before the application is made.
     */
    public UserDatabase getUserDatabase() {
        Context context = ContextProvider.getContext();
        if (context != null) {
            SdkManager.getInstance().initDatabase(context);
        }
        return SdkManager.getInstance().getDatabase();
    }

    /** The stories cards that this process was given (a STORIES campaign's stories under its id). */
    public List<StoryCard> getCards() {
        return cards;
    }

    /** Hands the stories cards that this process holds to the callback. */
    public void fetchCards(CardsCallback callback) {
        callback.onCards(cards);
    }

    public RedirectHandler getRedirectHandler() {
        return redirectHandler;
    }

    public CallbackHandler getCallbackHandler() {
        return callbackHandler;
    }
}
