/*
 * Chooses the app language from stored preferences, applies it to Android Contexts, and reports
 * changes to the React side as events. One LocaleManager is kept in a static field. setState or
 * Companion.init replaces it, getInstance creates it on first use, and requireInstance throws if
 * none exists. While disabled, lookups return D11Locale.ENGLISH; when enabled, the stored language
 * is used if it maps to a known locale. applyLocale sets the process default locale as well as the
 * Context configuration.
 */
package app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.app.dream11.localeManager.D11Locale;
import com.facebook.react.bridge.ReactContext;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import common.EventPayload;
import common.ReactEventEmitter;

import java.util.ArrayList;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class LocaleManagerImpl implements LocaleManager {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Held statically; each Companion.init replaces it with a new manager over the given prefs.
     */
    private static LocaleManager instance;
    /**
     * Starts false, so every lookup below resolves to English until setEnabled(true).
     */
    private boolean enabled;
    private final LocalePrefs localePrefs;

    public static final LocaleManager getInstanceOrNull() {
        return instance;
    }

    public static final void setInstance(LocaleManager localeManager) {
        instance = localeManager;
    }

    private LocaleManagerImpl(LocalePrefs prefs) {
        localePrefs = prefs;
    }

    @Override
    public Context wrapContext(Context context) {
        // The stored language is used only when the manager is enabled and that locale is itself
        // enabled; otherwise the Context gets English.
        D11Locale locale = D11Locale.Companion.fromLangKey(localePrefs.getLanguage());
        if (isEnabledFor(locale)) {
            return applyLocale(context, locale);
        }
        return applyLocale(context, D11Locale.ENGLISH);
    }

    private final boolean isEnabledFor(D11Locale d11Locale) {
        return enabled && d11Locale.isEnabled();
    }

    @Override
    public D11Locale getDefaultLocale() {
        return getLocaleOrDefault(D11Locale.ENGLISH);
    }

    @Override
    public D11Locale getLocaleOrDefault(D11Locale defaultLang) {
        D11Locale locale;
        // getLocaleOrDefault reads getLanguage, while resolveLocale reads getUserLanguage. Both
        // fall back to defaultLang only for keys that map to D11Locale.UNKNOWN.
        if (enabled) {
            locale = findLocale(localePrefs.getLanguage());
            if (locale == null) {
                locale = defaultLang;
            }
        } else {
            locale = D11Locale.ENGLISH;
        }
        return locale;
    }

    @Override
    public D11Locale resolveLocale(D11Locale defaultLang) {
        D11Locale locale;
        if (enabled) {
            locale = findLocale(localePrefs.getUserLanguage());
            if (locale == null) {
                locale = defaultLang;
            }
        } else {
            locale = D11Locale.ENGLISH;
        }
        return locale;
    }

    @Override
    public void setLanguage(String userLang) {
        LocalePrefs prefs = localePrefs;
        D11Locale found = findLocale(userLang);
        // An unknown key, or a found locale with a null key, stores the default locale's key
        // instead. That key is English unless the manager is enabled and the stored language is
        // known.
        if (found == null || (userLang = found.getLangKey()) == null) {
            userLang = getDefaultLocale().getLangKey();
        }
        prefs.setUserLanguage(userLang);
    }

    @Override
    public boolean hasStoredLanguage() {
        return localePrefs.hasStoredLanguage();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void disableLanguages(Context context, List<String> languages) {
        boolean changed = false;
        // Only locales that are still enabled get switched off. The event fires if at least one
        // changed, and it carries the whole input list, including keys that were already disabled.
        for (String language : languages) {
            D11Locale locale = D11Locale.Companion.fromLangKey(language);
            if (locale.isEnabled()) {
                changed = true;
                locale.disableLocale();
            }
        }
        if (changed) {
            sendDisabledLanguages(context, languages);
        }
    }

    @Override
    public String getAndroidLangKey() {
        return getDefaultLocale().getAndroidLangKey();
    }

    private static D11Locale findLocale(String langKey) {
        D11Locale locale = D11Locale.Companion.fromLangKey(langKey);
        // UNKNOWN maps to null so that callers can substitute their own default.
        if (locale == D11Locale.UNKNOWN) {
            return null;
        }
        return locale;
    }

    private Context applyLocale(Context context, D11Locale d11Locale) {
        Locale locale = new Locale(d11Locale.getAndroidLangKey());
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // If the first configured locale already equals the target, the Context is returned as is
        // and no event is sent.
        if (Objects.equals(getLocale(configuration), locale)) {
            return context;
        }
        if (isNougatOrLater()) {
            LocaleList localeList = new LocaleList(new Locale[]{locale});
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        } else {
            Locale.setDefault(locale);
            configuration.setLocale(locale);
        }
        // The event is sent on every actual change, before the Context is rebuilt.
        sendLanguageChange(context, d11Locale.getLangKey());
        // From API 25 a new Context is created from the changed configuration. Below that, the
        // existing Resources are updated in place and the same Context is returned.
        if (Build.VERSION.SDK_INT >= 25) {
            context = context.createConfigurationContext(configuration);
        } else {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return context;
    }

    private static boolean isNougatOrLater() {
        if (Build.VERSION.SDK_INT >= 24) {
            return true;
        }
        return false;
    }

    private static Locale getLocale(Configuration configuration) {
        if (isNougatOrLater()) {
            // On API 24 and later, only the first locale in the list is compared.
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }

    private static void sendLanguageChange(Context context, String langKey) {
        ReactContext reactContext = ReactContexts.fromContext(context);
        kotlin.Pair[] pairs = {TuplesKt.to("language", langKey)};
        ReactEventEmitter.emit(reactContext, "onLanguageChange", new EventPayload.Data.MapData(MapsKt.mapOf(pairs)), false);
    }

    private static void sendDisabledLanguages(Context context, List<String> languages) {
        ReactContext reactContext = ReactContexts.fromContext(context);
        // The list is copied into a new ArrayList before it goes into the payload.
        kotlin.Pair[] pairs = {TuplesKt.to("disabledLanguages", new ArrayList<>(languages))};
        ReactEventEmitter.emit(reactContext, "DISABLE_APP_LANGUAGES", new EventPayload.Data.MapData(MapsKt.mapOf(pairs)), false);
    }

    public static final void setState(LocalePrefs prefs) {
        Companion.init(prefs);
    }

    public LocaleManagerImpl(LocalePrefs prefs, byte b) {
        this(prefs);
    }

    public static final LocaleManager requireInstance() {
        return Companion.getOrThrow();
    }

    public static final LocaleManager getInstance(LocalePrefs prefs) {
        return Companion.get(prefs);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public static void init(LocalePrefs prefs) {
            LocaleManagerImpl.setInstance((LocaleManager) new LocaleManagerImpl(prefs, (byte) 0));
        }

        public static LocaleManager get(LocalePrefs prefs) {
            if (LocaleManagerImpl.getInstanceOrNull() == null) {
                init(prefs);
            }
            return LocaleManagerImpl.getInstanceOrNull();
        }

        /**
         * The thrown Exception is checked, so sneakyThrow rethrows it without a throws clause, and
         * callers receive this exception with its message, unwrapped.
         */
        public static LocaleManager getOrThrow() {
            try {
                if (LocaleManagerImpl.getInstanceOrNull() == null) {
                    throw new Exception("LocaleManager.init call is missing!");
                }
                return LocaleManagerImpl.getInstanceOrNull();
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original Throwable is thrown
            // unchanged; the declared RuntimeException return is never reached.
            throw (T) thrown;
        }
    }
}
