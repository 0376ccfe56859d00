// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the user's language and preference data and the current screen's filters, kept as given.
package core;

public class SdkPreferences {
    public String languagePreference;
    public String preferenceData;
    public String screenFilters;

    public void setLanguagePreference(String languagePreference) {
        this.languagePreference = languagePreference;
    }

    public void setPreferenceData(String preferenceData) {
        this.preferenceData = preferenceData;
    }

    public void setScreenFilters(String screenFilters) {
        this.screenFilters = screenFilters;
    }
}
