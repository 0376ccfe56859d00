package o;

import android.content.Context;

import java.util.List;

import app.LocaleManagerImpl;
import common.AppController;

/** The app's language settings as AppDataManager reaches them (app.LocaleManagerImpl). */
public final class LocaleManager {
    private static final LocaleManager INSTANCE = new LocaleManager();

    public static LocaleManager getInstance() {
        return INSTANCE;
    }

    /** The languages the remote config turns off can't be chosen. */
    public void applyDisabledLanguages(Context context, List<String> languages) {
        if (languages != null) {
            LocaleManagerImpl.getInstance(new AppController().getLocaleConfig()).disableLanguages(context, languages);
        }
    }
}
