package common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language the user chose for the app ("app_language") on top of the system's
 * configuration. With no choice stored, the system's language stays.
 */
public final class ConfigurationHelper {
    private final String language;

    private ConfigurationHelper(String language) {
        this.language = language;
    }

    public static ConfigurationHelper from(UserPreferences preferences) {
        return new ConfigurationHelper(preferences.getString("app_language", null));
    }

    /**
     * Makes the chosen language the default for the process, for code that formats text.
     */
    public static void init(UserPreferences preferences) {
        ConfigurationHelper helper = from(preferences);
        if (helper.language != null && !helper.language.isEmpty()) {
            Locale.setDefault(Locale.forLanguageTag(helper.language));
        }
    }

    public void apply(Context context) {
        if (language == null || language.isEmpty()) {
            return;
        }
        Locale locale = Locale.forLanguageTag(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
