/*
 * Takes the AppsFlyer tracker that application start built and waits for something to subscribe to
 * its result subject. It then reaches the tracker's conversionListener field by reflection and
 * hands it a first-launch, non-organic conversion map. The assertions read the outcome from three
 * places: the application's AppsFlyer service, the UTM tracker in its device info, and the device
 * info's storage.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.UTMParams;
import com.appsflyer.AppsFlyerConversionListener;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.Subject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The install's attribution: the application's start makes its tracker, which listens to the
 * AppsFlyer tracker; AppsFlyer's conversion data of a first launch (through the listener the app
 * registers with the SDK) becomes the app's attribution data and the campaign of its deep link.
 */
@RunWith(RobolectricTestRunner.class)
public class AppsFlyerTrackerJobTest {

    @Test
    public void firstLaunchConversionDataBecomesTheAppsAttributionAndItsDeepLinksCampaign() throws Exception {
        WorkerThread appsFlyer = ServiceFactory.getInstance().eventServicesManager.get().getAppsFlyerTracker();
        Subject<?> published = (Subject<?>) appsFlyer.getResult();
        // Checks every 10 ms, for at most 5 s; a timeout does not fail here, so a subscriber that
        // never comes shows up only as failed assertions below.
        for (long end = System.currentTimeMillis() + 5_000; !published.hasObservers() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        // getDeclaredField finds only fields declared on WorkerThread itself, and setAccessible
        // lets the test read the field whatever its access.
        Field field = WorkerThread.class.getDeclaredField("conversionListener");
        field.setAccessible(true);
        Map<String, Object> conversion = new HashMap<>();
        conversion.put("is_first_launch", true);
        conversion.put("af_status", "Non-organic");
        conversion.put("media_source", "sms");
        conversion.put("campaign", "spring");
        conversion.put("af_dp", "fantasyapp://open?url=https%3A%2F%2Fwww.fantasyapp.example%2Fgroups");
        ((AppsFlyerConversionListener) field.get(appsFlyer)).onConversionDataSuccess(conversion);

        AppsFlyerData attribution = DreamApplication.getInstance().getAppsFlyerService().getAppsFlyerData();
        assertEquals("spring", attribution.getCampaign());
        assertFalse(attribution.getAppsFlyerId().isEmpty());
        // The attribution carries the tracker's own id, not a new one.
        assertEquals(appsFlyer.getAppsFlyerId(), attribution.getAppsFlyerId());
        UTMParams campaign = DreamApplication.getInstance().getDeviceInfo().getUtmTracker().getUtmParams();
        assertEquals(conversion.get("af_dp"), campaign.getDeeplink());
        // assertSame checks that the UTM params hold the very attribution object the service
        // returns, not an equal copy.
        assertSame(attribution, campaign.getAppsFlyerData());
        assertTrue(DreamApplication.getInstance().getDeviceInfo().getDatabase().getStorage().getBoolean("af_event", false));
    }
}
