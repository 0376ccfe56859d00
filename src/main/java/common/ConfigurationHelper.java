package common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import app.LocaleManagerImpl;
import com.app.dream11.localeManager.D11Locale;

/**
 * Applies the app's language, as its locale manager (app.LocaleManagerImpl, over the key-value
 * storage's "app_language") resolves it, on top of the system's configuration. While localisation
 * is off, or the language is English or switched off, the system's language stays.
 */
public final class ConfigurationHelper {
    private final String language;

    private ConfigurationHelper(String language) {
        this.language = language;
    }

    public static ConfigurationHelper from(UserPreferences preferences) {
        D11Locale locale = LocaleManagerImpl.getInstance(new AppController().getLocaleConfig()).getDefaultLocale();
        return new ConfigurationHelper(locale != D11Locale.ENGLISH && locale.isEnabled() ? locale.getAndroidLangKey() : null);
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
