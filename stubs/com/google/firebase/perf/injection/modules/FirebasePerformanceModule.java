package com.google.firebase.perf.injection.modules;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;

/**
 * Stand-in for Firebase Performance's dependency module (the performance SDK is not served, and
 * performance monitoring is not rebuilt): it hands on the app, installations and transport that it
 * is made with, the members that the tree's provider factories (o/DatabaseUtilsCompat,
 * o/CursorWindowCompat$Api28Impl, o/PerformanceModuleFactory) call.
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
