// Stand-in for Firebase Performance's dependency module (the SDK is not served; performance
// monitoring is not rebuilt).
package com.google.firebase.perf.injection.modules;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;

/**
 * It hands on the app, installations and transport that it is made with, to the provider
 * factories (o/DatabaseUtilsCompat, o/InstallationsApiFactory, o/PerformanceModuleFactory).
 */
public class FirebasePerformanceModule {
    private final FirebaseApp firebaseApp;
    private final FirebaseInstallationsApi firebaseInstallations;
    private final Provider<TransportFactory> transportFactoryProvider;

    public FirebasePerformanceModule(FirebaseApp firebaseApp, FirebaseInstallationsApi firebaseInstallations,
            Provider<TransportFactory> transportFactoryProvider) {
        this.firebaseApp = firebaseApp;
        this.firebaseInstallations = firebaseInstallations;
        this.transportFactoryProvider = transportFactoryProvider;
    }

    public FirebaseApp providesFirebaseApp() {
        return firebaseApp;
    }

    public FirebaseInstallationsApi providesFirebaseInstallations() {
        return firebaseInstallations;
    }

    public Provider<TransportFactory> providesTransportFactoryProvider() {
        return transportFactoryProvider;
    }
}
