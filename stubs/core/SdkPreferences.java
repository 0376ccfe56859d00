// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the user's language and preference data and the screen filters it is given, for campaigns
// that come from the SDK's server, which can't be had: nothing reads them here, so they are not kept.
package core;

public class SdkPreferences {
    public void setLanguagePreference(String languagePreference) {
    }

    public void setPreferenceData(String preferenceData) {
    }

    public void setScreenFilters(String screenFilters) {
    }
}
