/*
 * Each test sets up a home activity with Robolectric and gets the Dream11ReactBridge module from a
 * registry built out of the app host's React packages. It calls one bridge method as JS would,
 * then idles the main looper so that any work the bridge posted runs. Finally it reads what came
 * out: the next intent the home started, the promise's answers, or the session's token. The intent
 * tests cover flow states, the RN_FLOW route and both full-screen image forms, and the other tests
 * cover logout and permission requests.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.dream11.WebViewerActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.social.ui.FullScreenImageActivity;
import com.app.dream11.social.ui.FullScreenImageFragment;
import com.app.dream11.social.ui.FullScreenImageWithBlockSSActivity;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * JS opens screens through the bridge that React makes from the packages of the app's host: a
 * flow state that another activity hosts opens that activity with the state and JS's args, and an
 * RN_FLOW route opens the home on that route.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class Dream11ReactBridgeTest {

    /**
     * Resuming the new context with the given home makes that home the context's current activity,
     * which the bridge needs in order to start screens from it. Every package of the host's
     * ReactInstanceManager is processed into a registry, and the bridge is looked up there by its
     * module name.
     */
    private Dream11ReactBridge bridgeOn(ReactHomeActivity home) {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.onHostResume(home);
        ReactInstanceManager manager = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        NativeModuleRegistryBuilder registry = new NativeModuleRegistryBuilder(context, manager);
        for (ReactPackage reactPackage : manager.getPackages()) {
            registry.processPackage(reactPackage);
        }
        return (Dream11ReactBridge) registry.build().getModule("Dream11ReactBridge");
    }

    @Test
    public void startFlowOpensTheScreenOfAFlowState() {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();

        bridgeOn(home).startFlow("ChatWithUs", JavaOnlyMap.of("url", "https://www.fantasyapp.example/help"));
        // Idling lets the start of the activity run if the bridge posted it to the main thread, so
        // getNextStartedActivity is not read too early.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewerActivity.class.getName(), started.getComponent().getClassName());
        // The flow state travels as a serializable extra under "Flow_State", and JS's map entries
        // are read back from it by key (here "url").
        FlowState state = (FlowState) started.getSerializableExtra("Flow_State");
        assertEquals(FlowStates.CHAT_WITH_US, state.getFlowState());
        assertEquals("https://www.fantasyapp.example/help", state.getString("url"));
    }

    @Test
    public void rnFlowOpensTheHomeOnTheRoute() {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();

        // The route and a nested params map are sent together, and each entry of params is
        // expected as an extra of its own on the started home.
        bridgeOn(home).startFlow("RN_FLOW", JavaOnlyMap.of("route", "GroupInfo", "params", JavaOnlyMap.of("groupId", "7")));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ReactHomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("GroupInfo", started.getStringExtra("route"));
        // The nested "groupId" comes back as a top-level serializable extra that holds the string
        // "7".
        assertEquals("7", started.getSerializableExtra("groupId"));
    }

    @Test
    public void jsLogoutClearsTheSessionEvenWhenTheServerCantBeReached() throws InterruptedException {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        AuthResponse auth = new AuthResponse();
        auth.setAccessToken("token-1");
        DreamApplication.getInstance().getDeviceInfo().getDatabase().getStorage().saveAuthResponse(auth);
        // The GraphQL URL is pointed at port 1 only after the token is saved. The test expects no
        // server to answer there, so logout's network call fails.
        System.setProperty("api.graphqlUrl", "http://127.0.0.1:1/graphql");
        // This first check shows that the session reads the saved token, so the empty token
        // checked after logout proves that logout cleared it.
        assertEquals("token-1", ServiceFactory.getInstance().getSession().getAccessToken());

        List<Object> answers = new CopyOnWriteArrayList<>();
        // Resolve adds the first argument and reject adds "rejected", so a single entry of true
        // means logout resolved despite the failed call.
        bridgeOn(home).logout(new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected")));
        // The loop sleeps rather than idling the looper because the answer is expected from
        // another thread, which is also why the list is a CopyOnWriteArrayList. The loop waits at
        // most 400 × 25 ms = 10 s.
        for (int i = 0; i < 400 && answers.isEmpty(); i++) {
            Thread.sleep(25);
        }
        assertEquals(Arrays.asList(true), answers);
        assertEquals("", ServiceFactory.getInstance().getSession().getAccessToken());
    }

    @Test
    public void jsPermissionRequestsResolveWithTheUsersAnswer() {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        Dream11ReactBridge bridge = bridgeOn(home);
        List<Object> answers = new ArrayList<>();

        bridge.requestPermission(Manifest.permission.READ_CONTACTS, new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected")));
        shadowOf(Looper.getMainLooper()).idle();
        // The request code that the home recorded is what onRequestPermissionsResult must carry
        // for the bridge to match the user's answer to its pending promise.
        int code = shadowOf(home).getLastRequestedPermission().requestCode;
        // Calling the result method directly stands for the user granting contacts, which resolves
        // the first promise with "granted".
        home.onRequestPermissionsResult(code, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});

        // Denied with no reason left to show: the user said not to ask again.
        bridge.requestPermission(Manifest.permission.CAMERA, new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected")));
        shadowOf(Looper.getMainLooper()).idle();
        // The first request's code is reused here, so this test depends on the bridge giving the
        // camera request that same code.
        home.onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(Arrays.asList("granted", "blocked"), answers);
    }

    /**
     * JS opens a chat image full screen (the FullScreenImage flow state, with the image's params as the
     * chat window gives them to React): its activity shows the image under who sent it and when, with the
     * text sent with it; the "with block SS" form's screen can't be captured.
     */
    @Test
    public void startFlowShowsAChatImageFullScreen() {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        JavaOnlyMap image = JavaOnlyMap.of("imagePath", "https://images.fantasyapp.example/stands.png",
                "senderName", "Zoya", "timeStamp", "Just now, 7:05 PM", "text", "from the stands");

        bridgeOn(home).startFlow("FullScreenImage", image);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is turned into a real activity so that its fragment and views can be
        // checked, not only the extras.
        FullScreenImageActivity screen = Robolectric.buildActivity(FullScreenImageActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FullScreenImageFragment shown = (FullScreenImageFragment) screen.getSupportFragmentManager().findFragmentByTag("FullScreenImage");
        // Running the pending bindings writes the bound sender, time and caption into the views
        // now, before the TextViews are read.
        shown.getRootBinding().executePendingBindings();
        assertEquals("Zoya", ((TextView) screen.findViewById(com.app.dream11.R.id.full_screen_image_title)).getText().toString());
        assertEquals("Just now, 7:05 PM", ((TextView) screen.findViewById(com.app.dream11.R.id.full_screen_image_subtitle)).getText().toString());
        assertEquals("from the stands", ((TextView) screen.findViewById(com.app.dream11.R.id.captionText)).getText().toString());

        bridgeOn(home).startFlow("FullScreenImageWithBlockSs", image);
        shadowOf(Looper.getMainLooper()).idle();
        started = shadowOf(home).getNextStartedActivity();
        FullScreenImageWithBlockSSActivity secure = Robolectric.buildActivity(FullScreenImageWithBlockSSActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The bit test checks that FLAG_SECURE is set on the window, which keeps the screen from
        // being captured.
        assertTrue((secure.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // Each form attaches the same fragment type under its own tag, which is the flow-state
        // name.
        assertTrue(secure.getSupportFragmentManager().findFragmentByTag("FullScreenImageWithBlockSs") instanceof FullScreenImageFragment);
    }
}
