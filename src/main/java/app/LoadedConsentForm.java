package app;

/**
 * A consent form that has loaded, as ConsentFormListeners hands it on.
 */
public interface LoadedConsentForm {
}
