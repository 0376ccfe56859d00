package o;

import android.content.Context;

import com.app.dream11.localeManager.D11Locale;

import java.util.List;

/**
 * Contract for reading, saving and applying the app locale. wrapContext returns a Context to use
 * in place of the one passed in.
 */
public interface LocaleStore {
    D11Locale getCurrentLocale();

    String getLanguageCode();

    boolean hasLocaleChanged();

    D11Locale resolveLocale(D11Locale d11Locale);

    D11Locale saveLocale(D11Locale d11Locale);

    void setLanguageCode(String str);

    void setLocaleEnabled(boolean z);

    Context wrapContext(Context context);

    void updateLocales(Context context, List<String> list);
}
