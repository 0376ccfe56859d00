/*
 * Supplies the package-name string for a Context, fetching the Context from its provider on each
 * call and passing it through StorageModule.packageName.
 */
package o;

import android.content.Context;

import javax.inject.Provider;

public final class ContextStringProvider implements ValueFactory {
    private final Provider<Context> contextProvider;

    public ContextStringProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public String provide() {
        return provide(this.contextProvider.get());
    }

    public static ContextStringProvider create(Provider<Context> contextProvider) {
        return new ContextStringProvider(contextProvider);
    }

    public static String provide(Context context) {
        // Dagger's checkNotNull throws a NullPointerException with this message if packageName
        // returns null, so callers never receive null.
        return dagger.internal.Preconditions.checkNotNull(StorageModule.packageName(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
