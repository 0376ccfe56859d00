/*
 * Declares the locale operations used by the app: default and resolved locales, the Android
 * language key, the stored language and enabled state, Context wrapping, and disabling listed
 * languages.
 */
package app;

import android.content.Context;

import com.app.dream11.localeManager.D11Locale;

import java.util.List;

public interface LocaleManager {
    D11Locale getDefaultLocale();

    String getAndroidLangKey();

    boolean hasStoredLanguage();

    D11Locale resolveLocale(D11Locale d11Locale);

    D11Locale getLocaleOrDefault(D11Locale d11Locale);

    void setLanguage(String str);

    void setEnabled(boolean z);

    Context wrapContext(Context context);

    void disableLanguages(Context context, List<String> list);
}
