/*
 * Builds ensureJobId instances from five providers. get() resolves the two setLightColor
 * providers, the serviceStartReceived provider and the setGroup provider on every call. The String
 * provider is passed to the constructor itself, not its value. $values() is the InstanceSupplier
 * entry point and delegates to get(), so each call makes a new ensureJobId. create() constructs
 * the factory, and build() makes an instance from values that are already resolved.
 */
package o;

import javax.inject.Provider;

public final class isImportantConversation implements InstanceSupplier {
    private final Provider<setLightColor> color;
    private final Provider<setLightColor> color1;
    private final Provider<setGroup> groupProvider;
    private final Provider<serviceStartReceived> serviceProvider;
    private final Provider<String> stringProvider;

    @Override // o.InstanceSupplier
    public Object $values() {
        return get();
    }

    public isImportantConversation(Provider<setLightColor> color, Provider<setLightColor> color1, Provider<serviceStartReceived> serviceProvider, Provider<setGroup> groupProvider, Provider<String> stringProvider) {
        this.color = color;
        this.color1 = color1;
        this.serviceProvider = serviceProvider;
        this.groupProvider = groupProvider;
        this.stringProvider = stringProvider;
    }

    public ensureJobId get() {
        // The service value comes before the group value here, unlike the field order, to match
        // the constructor's parameter order.
        return build(this.color.get(), this.color1.get(), this.serviceProvider.get(), this.groupProvider.get(), this.stringProvider);
    }

    public static isImportantConversation create(Provider<setLightColor> color, Provider<setLightColor> color1, Provider<serviceStartReceived> serviceProvider, Provider<setGroup> groupProvider, Provider<String> stringProvider) {
        return new isImportantConversation(color, color1, serviceProvider, groupProvider, stringProvider);
    }

    /**
     * service and group are typed Object and cast here, so passing the wrong type throws
     * ClassCastException at run time instead of failing to compile.
     */
    public static ensureJobId build(setLightColor color, setLightColor color1, Object service, Object group, Provider<String> string) {
        return new ensureJobId(color, color1, (serviceStartReceived) service, (setGroup) group, string);
    }
}
