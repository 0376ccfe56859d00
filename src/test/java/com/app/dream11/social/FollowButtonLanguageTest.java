package com.app.dream11.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.react.D11ReactJSIModuleImpl;
import com.app.dream11.react.PaymentSdkStart;
import com.app.dream11.social.profilerecommendation.FollowUnFollowComponent;

import java.util.Locale;

import app.LocaleManagerImpl;
import app.LocalePrefs;
import app.ProfileMenu;
import common.FeatureProvider;
import common.LocaleManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The follow button (a recommended profile's FollowUnFollowComponent) once JS has set the app
 * language to Hindi and turned localisation on from the app's flag: its text is looked up in the
 * app's strings through o.StringLocalizer.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowButtonLanguageTest {
    private static String baseUrl;

    /**
     * No backend (one that another test left up would answer the home's config fetch over the
     * config set here). Set before the test's application is made: its start-up builds the app's
     * clients with the URL of that moment.
     */
    @BeforeClass
    public static void noBackend() throws java.io.IOException {
        baseUrl = System.getProperty("api.baseUrl");
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("api.baseUrl", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
    }

    @AfterClass
    public static void restoreTheBaseUrl() {
        if (baseUrl == null) System.clearProperty("api.baseUrl"); else System.setProperty("api.baseUrl", baseUrl);
    }

    @Test
    public void followButtonShowsItsTextInHindi() {
        Locale before = Locale.getDefault();
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        FeatureProvider.Companion.current().getAppFeature().getAppFeatureProvider().serviceProvider.getAppService()
                .getDevice().getDatabase().getStorage().setClientConfigData("{\"is_localisation_enabled\":true}");
        LocaleManagerImpl.setState(new LocalePrefs(DataHolderFactory.getInstance().getProvider().getDevice().getDatabase().getStorage()));
        D11ReactJSIModuleImpl js = (D11ReactJSIModuleImpl) PaymentSdkStart.modules(home).getModule(D11ReactJSIModuleImpl.NAME);
        try {
            js.setValueFromLocalStorage("app_language", "string", "hi");
            js.fetchAndUpdateLocalisationEnabled();

            FollowUnFollowComponent follow = new FollowUnFollowComponent(home);
            ((FrameLayout) home.findViewById(android.R.id.content)).addView(follow);
            follow.setData(new ProfileMenu("102", "Bharat Blasters", null, 0,
                    new ProfileMenu.ProfileData("u-102", SocialHelper.ConnectionStatus.FOLLOW), true, null, null));
            shadowOf(Looper.getMainLooper()).idle();

            TextView button = follow.findViewById(com.app.dream11Pro.R.id.follow_unfollow_button);
            assertEquals("FOLLOW BACK", button.getText().toString());
        } finally {
            LocaleManager.getInstance().setLocalisationEnabled(false);
            Locale.setDefault(before);
        }
    }
}
