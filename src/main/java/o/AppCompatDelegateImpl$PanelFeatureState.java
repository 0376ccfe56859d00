/*
 * Provision factory that hands out the CoreRepository returned by CoreModule.provideCustomValue.
 * The instance methods get and create and the static helper all lead to that one module call, and
 * its result is checked for null.
 */
package o;

import com.app.dream11.di.CoreModule;

public final class AppCompatDelegateImpl$PanelFeatureState implements ProvisionFactory {
    private final CoreModule module;

    @Override
    public Object get() {
        return create();
    }

    public AppCompatDelegateImpl$PanelFeatureState(CoreModule coreModule) {
        this.module = coreModule;
    }

    public CoreRepository create() {
        return provideCustomValue(this.module);
    }

    public static AppCompatDelegateImpl$PanelFeatureState create(CoreModule coreModule) {
        return new AppCompatDelegateImpl$PanelFeatureState(coreModule);
    }

    public static CoreRepository provideCustomValue(CoreModule coreModule) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // callers never get a null repository from here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideCustomValue());
    }
}
