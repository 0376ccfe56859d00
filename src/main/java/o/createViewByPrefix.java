/*
 * Builds a dependency-injection component that fills a ServiceFactory with services. builder()
 * returns a Builder that needs a receiver, a ServiceModule and a NetworkModule, and build()
 * refuses to run until all three are set. ComponentImpl wires its whole provider graph once, at
 * construction, wrapping each provider with ScaleGestureDetectorCompat$Api19Impl.valueOf. inject()
 * then hands values from eleven of those providers to the ServiceFactory through LayoutRes static
 * methods.
 */
package o;

import android.content.Context;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IEventDataProvider;

import javax.inject.Provider;

public final class createViewByPrefix {
  /**
   * Each call returns a new Builder, so separate builds share no state.
   */
  public static checkOnClickListener.Builder builder() {
    return new Builder();
  }

  static final class Builder implements checkOnClickListener.Builder {
    /**
     * These three fields stay null until their setters run, and build() rejects any that are still
     * unset.
     */
    private ServiceModule serviceModule;

    private NetworkModule networkModule;

    private onReceive receiver;

    private Builder() {
    }

    @Override
    public checkOnClickListener.Builder receiver(onReceive receiver) {
      // The interface methods delegate to the concrete setters, so chaining works through either
      // type.
      return setReceiver(receiver);
    }

    @Override
    public checkOnClickListener.Builder networkModule(NetworkModule networkModule) {
      return setNetworkModule(networkModule);
    }

    @Override
    public checkOnClickListener.Builder serviceModule(ServiceModule serviceModule) {
      return setServiceModule(serviceModule);
    }

    public Builder setReceiver(onReceive onReceive) {
      // Null is rejected at set time, so a missing receiver fails here rather than later inside
      // the graph.
      this.receiver = dagger.internal.Preconditions.checkNotNull(onReceive);
      return this;
    }

    public Builder setServiceModule(ServiceModule serviceModule) {
      this.serviceModule = dagger.internal.Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
    public checkOnClickListener build() {
      // Checked in this order, so when several modules are missing the receiver is reported first.
      dagger.internal.Preconditions.checkBuilderRequirement(receiver, onReceive.class);
      dagger.internal.Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      // Each build() creates its own ComponentImpl with a separate provider graph.
      return new ComponentImpl(serviceModule, networkModule, receiver);
    }
  }

  static final class ComponentImpl implements checkOnClickListener {
    private Provider<HttpInterface> httpInterfaceProvider;

    private Provider<removeAllTabs> removeAllTabsProvider;

    private Provider<setDisplayShowCustomEnabled> displayShowCustomProvider;

    private Provider<getTabCount> tabCountProvider;

    private Provider<setDefaultDisplayHomeAsUpEnabled> displayHomeProvider;

    private Provider<setBackgroundDrawable> backgroundDrawableProvider;

    private Provider<removeTab> removeTabProvider;

    private Provider<setSelectedNavigationItem> selectedItemProvider;

    private Provider<isHideOnContentScrollEnabled> contentScrollProvider;

    private Provider<ActionBarDrawerToggle$1> toggleProvider;

    private Provider<removeTabAt> removeTabAtProvider;

    private Provider<setCustomValue> customValueProvider;

    private Provider<BoolRes> boolResProvider;

    private Provider<HorizontalChainReference> horizontalChainProvider;

    private Provider<Context> contextProvider;

    private Provider<IEventDataProvider> eventDataProvider;

    private Provider<VisibleForTesting$Companion> companionProvider;

    private ComponentImpl(ServiceModule serviceModuleParam,
        NetworkModule networkModuleParam, onReceive receiverParam) {
      // The entire provider graph is built before the component can inject anything.
      initialize(serviceModuleParam, networkModuleParam, receiverParam);
    }

    private void initialize(final ServiceModule serviceModuleParam,
        final NetworkModule networkModuleParam, final onReceive receiverParam) {
      // contextProvider is assigned inline from the network module, then used to build
      // boolResProvider. Most later lines take boolResProvider, so this line has to come first.
      this.boolResProvider = ScaleGestureDetectorCompat$Api19Impl.valueOf(clearMenuPresenters.create(networkModuleParam, contextProvider = ScaleGestureDetectorCompat$Api19Impl.valueOf(setMenu.create(networkModuleParam))));
      // Wraps the receiver so that its custom value is read on each get().
      this.customValueProvider = new ReceiverProvider(receiverParam);
      // Needs boolResProvider and customValueProvider, so it must follow the two lines above.
      this.horizontalChainProvider = NetworkClientFactory.valueOf(networkModuleParam, boolResProvider, customValueProvider);
      // Builds on horizontalChainProvider through AppCompatDialogFragment.InstrumentAction.
      this.httpInterfaceProvider = ScaleGestureDetectorCompat$Api19Impl.valueOf(superDispatchKeyEvent.create(networkModuleParam, AppCompatDialogFragment.InstrumentAction(networkModuleParam, horizontalChainProvider)));
      // Nests several providers over customValueProvider, horizontalChainProvider and
      // boolResProvider to produce removeAllTabsProvider.
      this.removeAllTabsProvider = ScaleGestureDetectorCompat$Api19Impl.valueOf(readFromParcel.create(networkModuleParam, ScaleGestureDetectorCompat$Api19Impl.valueOf(GraphQlClientFactory.values(networkModuleParam, ScaleGestureDetectorCompat$Api19Impl.valueOf(GraphQLClientProviderFactory.$values(networkModuleParam, customValueProvider)), horizontalChainProvider, boolResProvider)), boolResProvider));
      // Kept as a local raw Provider: its only use is as an input to displayShowCustomProvider on
      // the next line.
      Provider getThemeResIdProvider = ScaleGestureDetectorCompat$Api19Impl.valueOf(getThemeResId.create(networkModuleParam, ScaleGestureDetectorCompat$Api19Impl.valueOf(dismiss.create(networkModuleParam, contextProvider)), ActionBar$OnMenuVisibilityListener.values()));
      // displayShowCustomProvider is assigned inline from the HTTP, removeAllTabs and local
      // providers. companionProvider is built on top of it, so both depend on every line above.
      this.companionProvider = ScaleGestureDetectorCompat$Api19Impl.valueOf(createEditText.create(serviceModuleParam, displayShowCustomProvider = ScaleGestureDetectorCompat$Api19Impl.valueOf(AppCompatDialog$1.valueOf(networkModuleParam, setDisplayOptions.create(httpInterfaceProvider, removeAllTabsProvider, getThemeResIdProvider))), boolResProvider));
      this.tabCountProvider = ScaleGestureDetectorCompat$Api19Impl.valueOf(ProvideTrackerFactory.create(serviceModuleParam));
      this.displayHomeProvider = ScaleGestureDetectorCompat$Api19Impl.valueOf(verifyNotNull.create(serviceModuleParam, boolResProvider));
      this.eventDataProvider = ScaleGestureDetectorCompat$Api19Impl.valueOf(AppCompatDialog.valueOf(networkModuleParam));
      // Uses companionProvider and displayShowCustomProvider, so it must stay after the line that
      // creates them.
      this.backgroundDrawableProvider = ScaleGestureDetectorCompat$Api19Impl.valueOf(onCreateDialog.create(serviceModuleParam, boolResProvider, companionProvider, displayShowCustomProvider));
      // Takes six providers, including displayHomeProvider and backgroundDrawableProvider, so it
      // must follow their creation.
      this.removeTabProvider = ScaleGestureDetectorCompat$Api19Impl.valueOf(setupDialog.create(serviceModuleParam, boolResProvider, eventDataProvider, companionProvider, displayHomeProvider, backgroundDrawableProvider));
      this.selectedItemProvider = ScaleGestureDetectorCompat$Api19Impl.valueOf(themifyContext.create(serviceModuleParam, boolResProvider, companionProvider));
      this.contentScrollProvider = ScaleGestureDetectorCompat$Api19Impl.valueOf(AppCompatViewInflater.values(serviceModuleParam, displayShowCustomProvider, boolResProvider));
      this.toggleProvider = ScaleGestureDetectorCompat$Api19Impl.valueOf(createAutoCompleteTextView.create(serviceModuleParam));
      this.removeTabAtProvider = ScaleGestureDetectorCompat$Api19Impl.valueOf(createButton.create(serviceModuleParam, displayShowCustomProvider, boolResProvider));
    }

    @Override
    public void inject(ServiceFactory serviceFactory) {
      // The instance returned by injectServices is discarded; injection works only through the
      // calls made on the argument.
      injectServices(serviceFactory);
    }

    private ServiceFactory injectServices(ServiceFactory instance) {
      // Eleven providers are injected. The HTTP, removeAllTabs, horizontal chain, custom value,
      // context and event data providers serve only as inputs to other providers.
      LayoutRes.$values(instance, ScaleGestureDetectorCompat$Api19Impl.InstrumentAction(boolResProvider));
      LayoutRes.ah$b(instance, ScaleGestureDetectorCompat$Api19Impl.InstrumentAction(displayShowCustomProvider));
      LayoutRes.Instrument(instance, ScaleGestureDetectorCompat$Api19Impl.InstrumentAction(companionProvider));
      LayoutRes.ag$a(instance, ScaleGestureDetectorCompat$Api19Impl.InstrumentAction(tabCountProvider));
      LayoutRes.ah$a(instance, ScaleGestureDetectorCompat$Api19Impl.InstrumentAction(displayHomeProvider));
      LayoutRes.InstrumentAction(instance, ScaleGestureDetectorCompat$Api19Impl.InstrumentAction(removeTabProvider));
      LayoutRes.valueOf(instance, ScaleGestureDetectorCompat$Api19Impl.InstrumentAction(selectedItemProvider));
      LayoutRes.toString(instance, ScaleGestureDetectorCompat$Api19Impl.InstrumentAction(contentScrollProvider));
      LayoutRes.HaptikSDK$b(instance, ScaleGestureDetectorCompat$Api19Impl.InstrumentAction(toggleProvider));
      LayoutRes.HaptikSDK$a(instance, ScaleGestureDetectorCompat$Api19Impl.InstrumentAction(removeTabAtProvider));
      LayoutRes.values(instance, ScaleGestureDetectorCompat$Api19Impl.InstrumentAction(backgroundDrawableProvider));
      return instance;
    }

    /**
     * Adapts receiver.customValue() to a Provider. It calls the receiver on every get() and
     * rejects a null result through checkNotNullFromComponent.
     */
    static final class ReceiverProvider implements Provider<setCustomValue> {
      private final onReceive receiver;

      ReceiverProvider(onReceive receiverParam) {
        this.receiver = receiverParam;
      }

      @Override
      public setCustomValue get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(receiver.customValue());
      }
    }
  }
}
