/*
 * Sets up feature flags in a fixed order on init. It stores the config, builds a core component
 * from the context and config, and builds a feature flag component from that component's client
 * and the same config. It then creates and initializes the service, and when the config is enabled
 * initializes it again with the config's value. Each null check on a field throws Kotlin's
 * UninitializedPropertyAccessException, so getFeatureFlagService and the init steps fail at once
 * when a field is missing.
 */
package o;

import android.content.Context;

import com.dream.sports.feature.di.FeatureFlagModule;
import com.dream.sports.pluggermodule.base.CoreClient;
import common.FeatureFlagConfig;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlagManager implements FeatureFlagInitializer {
	private PluginCoreComponent coreComponent;
	private FeatureFlagService featureFlagService;
	private FeatureFlagConfig config;

	public FeatureFlagManager() {
	}

	private void initFeatureFlags(Context context) {
		DaggerPluginCoreComponent.Instrument builder = DaggerPluginCoreComponent.InstrumentAction;
		FeatureFlagConfig config = this.config;
		FeatureFlagConfig config2 = null;

		if (config == null) {
			Intrinsics.throwUninitializedPropertyAccessException("featureFlagConfig");
			config = null;
		}

		// Built from the context and the stored config; the checks that follow throw rather than
		// go on with a null component.
		coreComponent = DaggerPluginCoreComponent.Instrument.InstrumentAction(context, config);

		if (coreComponent == null) {
			Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
		}

		PluginCoreComponent coreComponent = this.coreComponent;

		if (coreComponent == null) {
			Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
			coreComponent = null;
		}

		PluginCoreComponent daggerCoreComponent = coreComponent;
		// Passes the CoreClient that values() returns back into the component's InstrumentAction.
		daggerCoreComponent.InstrumentAction(this.coreComponent.values());

		FeatureFlagProvider.Builder factory = FactoryLocator.featureFlagFactory();
		PluginCoreComponent coreComponent1 = coreComponent;

		if (coreComponent1 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
			coreComponent1 = null;
		}

		CoreClient melvofenClient = coreComponent1.values();
		FeatureFlagConfig config3 = this.config;

		if (config3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("featureFlagConfig");
		} else {
			config2 = config3;
		}

		FeatureFlagConfig featureFlagConfig = config2;
		// The feature flag module pairs the core client with the same config used for the core
		// component.
		FeatureFlagProvider daggerFeatureFlagComponent = factory.withFlags(new FeatureFlagModule(melvofenClient, featureFlagConfig)).build();

		if (daggerFeatureFlagComponent == null) {
			Intrinsics.throwUninitializedPropertyAccessException("daggerFeatureFlagComponent");
		}

		featureFlagService = daggerFeatureFlagComponent.create();

		if (featureFlagService == null) {
			Intrinsics.throwUninitializedPropertyAccessException("baseFeatureFlagService");
		}

		// The parameterless initialize runs every time; applyConfig may then also call the
		// overload that takes the config's value.
		featureFlagService.initialize();
	}

	/**
	 * Any other buildPath type is ignored and config stays as it was, so a first init with one
	 * throws in initFeatureFlags.
	 */
	private void setConfig(buildPath featureFlagConfig) {
		if (featureFlagConfig instanceof FeatureFlagConfig) {
			config = (FeatureFlagConfig) featureFlagConfig;
		}
	}

	public FeatureFlagService getFeatureFlagService() {
		FeatureFlagService featureFlagService1 = featureFlagService;
		if (featureFlagService1 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("baseFeatureFlagService");
			featureFlagService1 = null;
		}

		return featureFlagService1;
	}

	@Override
	public void init(Context context, buildPath configSource) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(configSource, "config");
		// Order matters: initFeatureFlags reads config, and applyConfig needs the service that
		// initFeatureFlags creates.
		setConfig(configSource);
		initFeatureFlags(context);
		applyConfig();
	}

	private void applyConfig() {
		FeatureFlagConfig config = this.config;
		FeatureFlagConfig config2 = null;

		if (config == null) {
			Intrinsics.throwUninitializedPropertyAccessException("featureFlagConfig");
			config = null;
		}

		// A disabled config skips the second initialize, leaving only the parameterless one.
		if (config.isEnabled()) {
			FeatureFlagService featureFlagService2 = featureFlagService;

			if (featureFlagService2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("baseFeatureFlagService");
				featureFlagService2 = null;
			}

			FeatureFlagService featureFlagService = featureFlagService2;
			FeatureFlagConfig config3 = this.config;

			if (config3 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("featureFlagConfig");
			} else {
				config2 = config3;
			}

			featureFlagService.initialize(config2.getValue());
		}
	}
}
