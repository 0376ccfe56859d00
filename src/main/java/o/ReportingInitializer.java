/*
 * Turns on crash, error and ANR reporting according to Facebook SDK feature flags. init returns at
 * once unless SdkConfig reports reporting enabled. It then asks FeatureManager about three
 * features, and each answer goes to a handler that enables its component only when the answer is
 * true.
 */
package o;

import com.facebook.internal.FeatureManager;

public final class ReportingInitializer {
    public static final ReportingInitializer INSTANCE = new ReportingInitializer();

    private ReportingInitializer() {
    }

    public static final void init() {
        SdkConfig sdkConfig = SdkConfig.INSTANCE;
        if (!SdkConfig.isReportingEnabled()) {
            return;
        }
        FeatureManager featureManager = FeatureManager.INSTANCE;
        // The answer arrives through the callback, not as a return value, so enabling happens
        // whenever FeatureManager calls back.
        FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, enabled -> enableCrashReporting(enabled));
        FeatureManager featureManager2 = FeatureManager.INSTANCE;
        FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, enabled -> enableErrorReporting(enabled));
        FeatureManager featureManager3 = FeatureManager.INSTANCE;
        FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, enabled -> enableAnrReporting(enabled));
    }

    private static final void enableCrashReporting(boolean enabled) {
        // A false answer leaves everything as it is; nothing is turned off.
        if (enabled) {
            CrashHandler.INSTANCE.enable();
            FeatureManager featureManager = FeatureManager.INSTANCE;
            // CrashShield and ThreadCheck are checked only after crash reporting is on, so either
            // flag alone enables nothing.
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                CrashShieldHandler crashShieldHandler = CrashShieldHandler.INSTANCE;
                CrashShieldHandler.enable();
                CrashShieldReporter crashShieldReporter = CrashShieldReporter.INSTANCE;
                CrashShieldReporter.enable();
            }
            FeatureManager featureManager2 = FeatureManager.INSTANCE;
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                ThreadCheckHandler threadCheckHandler = ThreadCheckHandler.INSTANCE;
                ThreadCheckHandler.enable();
            }
        }
    }

    private static final void enableErrorReporting(boolean enabled) {
        if (enabled) {
            ErrorReportHandler errorReportHandler = ErrorReportHandler.INSTANCE;
            ErrorReportHandler.enable();
        }
    }

    private static final void enableAnrReporting(boolean enabled) {
        if (enabled) {
            AnrHandler anrHandler = AnrHandler.INSTANCE;
            AnrHandler.enable();
        }
    }
}
