/*
 * Groups the callback interfaces for a consent form load: one is called with the loaded form on
 * success, the other with a ConsentFormError on failure.
 */
package app;

public final class ConsentFormListeners {

    public interface ConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(ConsentFormError consentFormError);
    }

    public interface ConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(LoadedConsentForm consentForm);
    }
}
