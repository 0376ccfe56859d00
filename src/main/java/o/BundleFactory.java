/*
 * Builds a SocialCommandBundle from a SocialDataModel and a SocialCommandExecutor. get and create
 * ask each provider for a value on every call and pass both to createBundle. The static
 * newInstance and createBundle let callers build the factory or the bundle without an existing
 * instance.
 */
package o;

import javax.inject.Provider;

public final class BundleFactory implements BindingFactory {
    private final Provider<SocialDataModel> stoppedProvider;
    private final Provider<SocialCommandExecutor> statusProvider;

    @Override
    public Object get() {
        return create();
    }

    public BundleFactory(Provider<SocialDataModel> provider, Provider<SocialCommandExecutor> provider2) {
        this.stoppedProvider = provider;
        this.statusProvider = provider2;
    }

    public SocialCommandBundle create() {
        return createBundle(this.stoppedProvider.get(), this.statusProvider.get());
    }

    public static BundleFactory newInstance(Provider<SocialDataModel> provider, Provider<SocialCommandExecutor> provider2) {
        return new BundleFactory(provider, provider2);
    }

    public static SocialCommandBundle createBundle(SocialDataModel dataModel, SocialCommandExecutor socialCommandExecutor) {
        return new SocialCommandBundle(dataModel, socialCommandExecutor);
    }
}
