package o;

import android.content.Context;
import javax.inject.Provider;

/**
 * Provides the application's context (through {@code o.ContextProvider}); {@code o/ReplyActionProvider}
 * reads it with getContext.
 */
public final class ApplicationContextProvider implements Provider<Context> {
    @Override
    public Context get() {
        return getContext();
    }

    public Context getContext() {
        return ContextProvider.getContext();
    }
}
