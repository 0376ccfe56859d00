/*
 * Turns links into screen states with DeepLinkResolver, blocking on the first FlowState it emits,
 * then checks the state and its extras. A signed-in session is made by writing an access token and
 * a verified-phone flag into the device's preferences. A remote-config switch is turned on by
 * writing a drs_experiments JSON entry into the user prefs. The trusted-page tests compare a link
 * to an allowed host with one to another host.
 */
package common;

import static org.junit.Assert.assertEquals;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.DeepLinkResolver;

/**
 * A link turned into the screen state that opens it, by the app's DeepLinkHandler, and the rules
 * that the state rests on: who the user is, the remote config, and trusted pages.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerTest {

    /**
     * These two preference entries are what the resolver reads as a signed-in user with a verified
     * phone.
     */
    private static void signIn() {
        KeyValueStorage session = DataHolderFactory.getInstance().getProvider().getDevice().getStorage().getPreferences();
        session.setString("access_token", "token");
        session.setBoolean("is_mobile_number_phone_verified", true);
    }

    private static FlowState open(String link) {
        // Uses resolve, not resolveLaunch, and blockingFirst waits for the first emitted state.
        return new DeepLinkResolver().resolve(link).blockingFirst();
    }

    @Test
    public void aLaunchLinkOfASignedInUserOpensTheGroupInvite() {
        signIn();
        // The launch link carries the real target percent-encoded in its url parameter. Decoded,
        // that is /groups?id=weekend_league, and the id ends up as the groupId extra.
        FlowState state = new DeepLinkResolver().resolveLaunch(
                "fantasyapp://open?url=https%3A%2F%2Fwww.fantasyapp.example%2Fgroups%3Fid%3Dweekend_league").blockingFirst();

        assertEquals(FlowStates.GROUP_INVITE, state.getFlowState());
        assertEquals("weekend_league", state.getString("groupId"));
    }

    @Test
    public void aSignedOutUserIsSentToRegistrationOrLoginWithTheLink() {
        // Without signIn, a register link leads to REGISTRATION with its source marked as
        // "deeplink".
        FlowState register = new DeepLinkResolver().resolveLaunch("https://www.fantasyapp.example/register").blockingFirst();
        assertEquals(FlowStates.REGISTRATION, register.getFlowState());
        assertEquals("deeplink", register.getString("source"));

        // Any other page for a signed-out user leads to LOGIN_SELECTION, keeping the target as
        // pushType "myContests".
        FlowState other = new DeepLinkResolver().resolveLaunch("https://www.fantasyapp.example/mycontests").blockingFirst();
        assertEquals(FlowStates.LOGIN_SELECTION, other.getFlowState());
        assertEquals("myContests", other.getString("pushType"));
    }

    @Test
    public void aSeasonLongLinkNeedsItsRemoteConfigSwitch() {
        String link = "https://www.fantasyapp.example/slRoundDetail/ipl/42/7";
        // Without the remote-config switch, the season-long link falls back to HOME.
        assertEquals(FlowStates.HOME, open(link).getFlowState());

        // Stores should_show_paid_seasonlong with payload value true, which turns the switch on
        // for the next resolve.
        DreamApplication.getInstance().getUserPrefs().putString("drs_experiments",
                "{\"should_show_paid_seasonlong\":{\"name\":\"should_show_paid_seasonlong\",\"payload\":{\"value\":true}}}");
        FlowState state = open(link);
        assertEquals(FlowStates.SEASON_LONG_ROUND_DETAIL, state.getFlowState());
        assertEquals("ipl", state.getString("wlsId"));
        // The path segments ipl/42/7 become wlsId, tourId and roundId. The -1 default makes a
        // missing extra fail instead of reading as 0.
        assertEquals(42, state.getInt("tourId", -1));
        assertEquals(7, state.getInt("roundId", -1));
    }

    @Test
    public void anExternalPageOpensInTheAppOnlyFromATrustedSite() {
        // The url parameter points to an allowed host, so the page opens in WEBVIEW with that URL
        // passed through unchanged.
        FlowState trusted = open("https://www.fantasyapp.example/extlink?url=https://www.fantasy.example/rules");
        assertEquals(FlowStates.WEBVIEW, trusted.getFlowState());
        assertEquals("https://www.fantasy.example/rules", trusted.getString("url"));

        // A url on any other host falls back to HOME rather than opening a web view.
        assertEquals(FlowStates.HOME, open("https://www.fantasyapp.example/extlink?url=https://elsewhere.example/x").getFlowState());
    }

    @Test
    public void anExternalPageKeepsItsOwnQueryBesideAFlagWithoutAValue() {
        // The inner URL is percent-encoded, so its own a=1&b=2 stays part of it. The bare
        // fullscreen flag belongs to the outer link and does not reach the page URL.
        FlowState state = open("https://www.fantasyapp.example/extlink?url=https%3A%2F%2Fwww.fantasy.example%2Frules%3Fa%3D1%26b%3D2&fullscreen");
        assertEquals(FlowStates.WEBVIEW, state.getFlowState());
        assertEquals("https://www.fantasy.example/rules?a=1&b=2", state.getString("url"));
    }
}
