/*
 * Three tests check rules the app's start rests on. The first checks that the
 * AsyncSharedPreferences wrapper writes through to the file it wraps and never wraps twice. The
 * second checks that FlowStates lookup accepts a constant name or a tag, and that a FlowState's
 * extras parse as integers with a fallback. The third checks that ConfigurationHelper applies the
 * stored app language only after the locale manager is enabled. That test changes process-wide
 * state, so its finally block turns localisation off again and restores the default Locale.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.LocaleManagerImpl;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/**
 * Rules that the app's start rests on: its preference files, the flow states that screens and
 * React Native open, and the language the user chose.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {

    @Test
    public void asyncPreferencesCommitAtOnceAndWrapOnlyOnce() {
        SharedPreferences file = RuntimeEnvironment.getApplication().getSharedPreferences("f", Context.MODE_PRIVATE);
        SharedPreferences wrapped = AsyncSharedPreferences.wrap(file, "f");

        // commit() returns true, and the value can be read at once through both the wrapper and
        // the file underneath.
        assertTrue(wrapped.edit().putString("k", "v").commit());
        assertEquals("v", wrapped.getString("k", null));
        assertEquals("v", file.getString("k", null));
        // Wrapping an already wrapped instance returns that same instance, so wrappers do not
        // stack.
        assertSame(wrapped, AsyncSharedPreferences.wrap(wrapped, "f"));
    }

    @Test
    public void flowStatesAreFoundByNameOrTagAndExtrasReadAsNumbers() {
        assertSame(FlowStates.LEAGUE_LIST, FlowStates.findFlowStateFromString("LEAGUE_LIST"));
        // "LeagueList" is the tag form; it gives the same constant as the name, and an unknown
        // string gives null rather than throwing.
        assertSame(FlowStates.LEAGUE_LIST, FlowStates.findFlowStateFromString("LeagueList"));
        assertNull(FlowStates.findFlowStateFromString("NoSuchScreen"));

        // The third constructor argument comes back as the "site" extra.
        FlowState state = new FlowState(FlowStates.LEAGUE_LIST, null, "cricket");
        state.putExtra("tourID", "12");
        state.putExtra("roundID", "twelve");
        assertEquals("cricket", state.getString("site"));
        assertEquals(12, state.getInt("tourID", -1));
        // "twelve" is not a number, so getInt returns the -1 default instead of throwing.
        assertEquals(-1, state.getInt("roundID", -1));
    }

    /** The language kept in the app's key-value storage, as the locale manager resolves it: applied once localisation is on. */
    @Test
    public void theChosenAppLanguageBecomesTheLocaleOnceLocalisationIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        UserPreferences preferences = DreamApplication.getInstance().getUserPrefs();
        // The locale manager's state is set first, so the requireInstance() calls below have an
        // instance to return.
        LocaleManagerImpl.setState(new AppController().getLocaleConfig());
        Locale before = Locale.getDefault();
        try {
            DreamApplication.getInstance().getDeviceInfo().getDatabase().getStorage().setString("app_language", "kn");
            ConfigurationHelper.from(preferences).apply(app);
            // With localisation off, the stored "kn" has no effect and the configuration keeps the
            // locale it had before.
            assertEquals(before, app.getResources().getConfiguration().getLocales().get(0));

            LocaleManagerImpl.requireInstance().setEnabled(true);
            ConfigurationHelper.from(preferences).apply(app);
            // Once localisation is enabled, the same stored value becomes the configuration's
            // first locale.
            assertEquals("kn", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            LocaleManagerImpl.requireInstance().setEnabled(false);
            Locale.setDefault(before);
        }
    }
}
