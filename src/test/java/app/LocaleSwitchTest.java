/*
 * Checks that a language kept in key-value storage reaches wrapped contexts and the JVM's default
 * Locale only after the locale manager is enabled. It also checks that an unrecognised choice
 * leaves "hi" stored, that a stored "mr" makes resolveLocale answer MARATHI, and that disabling
 * languages brings wrapped contexts back to English. The manager and the context factory share one
 * storage, so one stored value drives both.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.app.dream11.chat.AESCrypt;
import com.app.dream11.localeManager.D11Locale;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.KeyValueStorageImpl;
import common.LocaleContextFactory;

@RunWith(RobolectricTestRunner.class)
public class LocaleSwitchTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the language of the first locale in the context's configuration.
     */
    private static String language(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void theStoredLanguageIsAppliedOnlyWhileLocalisationIsOnAndTheLanguageEnabled() {
        Locale before = Locale.getDefault();
        try {
            // The same storage backs the manager's state and the factory's prefs, so setString
            // here and setLanguage below are seen by both.
            KeyValueStorageImpl storage = new KeyValueStorageImpl(context, new AESCrypt("k"), false, "k");
            storage.setString("app_language", "hi");
            LocaleManagerImpl.setState(new LocalePrefs(storage));
            LocaleManager manager = LocaleManagerImpl.requireInstance();
            LocaleContextFactory factory = LocaleContextFactory.create(new LocalePrefs(storage));

            // Before setEnabled(true), the stored "hi" is ignored and the test environment's
            // English stays.
            assertEquals("en", language(factory.wrap(context)));
            manager.setEnabled(true);
            assertEquals("hi", language(factory.wrap(context)));
            assertEquals("hi", Locale.getDefault().getLanguage());

            // An unknown choice is stored as the default locale's key.
            manager.setLanguage("xx");
            assertEquals("hi", storage.getUserLanguage());
            manager.setLanguage("mr");
            // Once "mr" is stored, resolveLocale answers MARATHI even though ENGLISH is passed in.
            assertEquals(D11Locale.MARATHI, manager.resolveLocale(D11Locale.ENGLISH));

            manager.disableLanguages(context, Arrays.asList("hi"));
            assertEquals("en", language(factory.wrap(context)));
        } finally {
            // setEnabled changed Locale.getDefault() for the whole JVM, so it is restored here to
            // keep later tests from running in Hindi.
            Locale.setDefault(before);
        }
    }
}
