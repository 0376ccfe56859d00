package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.react.D11ReactNativeAttributionModuleImpl;
import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The AppsFlyer destination: JS asks the attribution module for the install's AppsFlyer id and for
 * the user's referral link; the app's event services make the AppsFlyer tracker, whose link
 * generator (AppsFlyer's SDK; its link service can't be reached here, so the SDK's own long link)
 * carries the stored referral code and the same install id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class WorkerThreadJobTest {

    @Test
    public void theReferralLinkCarriesTheReferralCodeAndTheInstallsAppsFlyerId() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        ReactInstanceManager manager = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        NativeModuleRegistryBuilder registry = new NativeModuleRegistryBuilder(context, manager);
        for (ReactPackage reactPackage : manager.getPackages()) {
            registry.processPackage(reactPackage);
        }
        D11ReactNativeAttributionModuleImpl module =
                (D11ReactNativeAttributionModuleImpl) registry.build().getModule("D11AttributionModule");
        DreamApplication.getInstance().getDeviceInfo().getDatabase().getStorage().setString("referral_code", "ABC12");

        List<Object> ids = new CopyOnWriteArrayList<>();
        module.getAppsFlyerUID(new PromiseImpl(args -> ids.add(args[0]), args -> ids.add("rejected")));
        List<Object> links = new CopyOnWriteArrayList<>();
        module.appsFlyereferralLink(new PromiseImpl(args -> links.add(args[0]), args -> links.add("rejected")));
        for (long end = System.currentTimeMillis() + 10_000; links.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, links.size());
        String link = String.valueOf(links.get(0));
        assertTrue(link, link.contains("referralCode%253DABC12"));
        assertTrue(link + " " + ids, !String.valueOf(ids.get(0)).isEmpty() && link.contains("af_referrer_uid=" + ids.get(0)));
    }
}
