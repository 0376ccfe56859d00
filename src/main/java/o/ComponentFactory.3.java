/*
 * Builds the CoreComponent: factory() returns a factory whose create() makes a new CoreModule and
 * a ComponentImpl around it. initialize wraps the module's factories in SingletonProvider and
 * keeps the CoreDependency one, which coreDependency() reads.
 */
package o;

import com.app.dream11.di.CoreModule;

import javax.inject.Provider;

public final class ComponentFactory {
    public static CoreComponent.Factory factory() {
        return new DefaultFactory();
    }

    static final class DefaultFactory implements CoreComponent.Factory {
        private DefaultFactory() {
        }

        @Override
        public CoreComponent create() {
            // Each create call builds its own module and component, so providers are not shared
            // between components.
            return new ComponentImpl(new CoreModule());
        }
    }

    static final class ComponentImpl implements CoreComponent {
        private Provider<CoreDependency> coreDependencyProvider;

        private ComponentImpl(CoreModule coreModule) {
            initialize(coreModule);
        }

        private void initialize(CoreModule coreModule) {
            SingletonProvider.of(CoreBindingFactory.create(coreModule));
            SingletonProvider.of(CoreInstanceFactory.create(coreModule));
            SingletonProvider.of(CoreServiceFactory.create(coreModule));
            SingletonProvider.of(CoreResourceFactory.create(coreModule));
            this.coreDependencyProvider = SingletonProvider.of(CoreDependencyFactory.create(coreModule));
        }

        @Override
        public CoreDependency coreDependency() {
            // Every call goes through the same provider instance stored once by initialize.
            return this.coreDependencyProvider.get();
        }
    }
}
