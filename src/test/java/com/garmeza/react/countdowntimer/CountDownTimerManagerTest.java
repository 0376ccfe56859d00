/*
 * Mounts the countdown view through its React view manager, with a fake JS side and a clock the
 * test controls. It checks the text shown for a given match start, the accessibility label and the
 * end event. The test Application returns the current time from a static field and reports content
 * descriptions as enabled. The themed context hands one emitter to every JS module request, and
 * that emitter records each event's target tag and name. One test swaps in the app's real
 * Application and its host's manager. The last test checks how the package builds modules and
 * managers from a list of classes.
 */
package com.garmeza.react.countdowntimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import common.AccessibilitySettingsProvider;
import common.TimeProvider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import shared.ClassListReactPackage;

/** The countdown view of the app's React package, driven the way React Native's UI manager does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CountDownTimerManagerTest.ClockApp.class)
public class CountDownTimerManagerTest {
  /** An Application with the clock and accessibility settings the view reads from it. */
  public static class ClockApp extends Application implements TimeProvider, AccessibilitySettingsProvider {
    /**
     * The field is static, so each test sets it before mounting; nothing advances it, so the
     * remaining time is measured from that one instant.
     */
    static long now;

    @Override
    public long getCurrentTime() {
      return now;
    }

    @Override
    public boolean isContentDescriptionEnabled() {
      // This always returns true, and the plain-format test expects the content description
      // "timer" under it.
      return true;
    }
  }

  /**
   * Each entry is {target tag, event name}; the event payload is not kept.
   */
  private final List<Object[]> events = new ArrayList<>();
  private ViewManager manager;
  private ThemedReactContext context;
  private Activity activity;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    ReactApplicationContext app = new ReactApplicationContext(activity.getApplication());
    // Only receiveEvent records anything; touches are ignored.
    RCTEventEmitter emitter = new RCTEventEmitter() {
      @Override
      public void receiveEvent(int targetTag, String eventName, com.facebook.react.bridge.WritableMap event) {
        events.add(new Object[] {targetTag, eventName});
      }

      @Override
      public void receiveTouches(String eventName, com.facebook.react.bridge.WritableArray touches,
          com.facebook.react.bridge.WritableArray changedIndices) {
      }
    };
    // The JS side: events sent through the RCTEventEmitter module land in the list.
    context = new ThemedReactContext(app, activity) {
      @Override
      @SuppressWarnings("unchecked")
      public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
        // Every module type asked for gets this emitter, so the view's events are expected to go
        // through RCTEventEmitter.
        return (T) emitter;
      }
    };
    // The view manager list as ReactNativeInitializer hands it to the package.
    ClassListReactPackage reactPackage = new ClassListReactPackage(
        Collections.emptyList(), Collections.singletonList(CountDownTimerManager.class));
    // The last manager named CountDownTimerText is used; if there is none, manager stays null.
    for (Object candidate : reactPackage.createViewManagers(app)) {
      if ("CountDownTimerText".equals(((ViewManager) candidate).getName())) {
        manager = (ViewManager) candidate;
      }
    }
  }

  private TextView mount(int tag, JavaOnlyMap props) {
    // Props are passed at creation as a ReactStylesDiffMap, the way initial props arrive. Each
    // mount gives the activity a new root that holds only this view.
    TextView view = (TextView) manager.createView(tag, context, new ReactStylesDiffMap(props), null, null);
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    root.addView(view);
    return view;
  }

  @Test
  public void matchStartInThePastEndsTheTimerAndSendsOnTimerEnd() {
    ClockApp.now = 1_700_000_000_000L;
    // The start is 5 000 ms in the past, so the remaining time is negative. The view shows zero,
    // and exactly one onTimerEnd is sent, for tag 11.
    TextView view = mount(11, JavaOnlyMap.of("matchStartTime", String.valueOf(ClockApp.now - 5_000L)));

    assertEquals("0s left", view.getText().toString());
    assertEquals(1, events.size());
    assertEquals(11, events.get(0)[0]);
    assertEquals("onTimerEnd", events.get(0)[1]);
  }

  @Test
  public void remainingTimeFollowsTheFormatProps() {
    ClockApp.now = 1_700_000_000_000L;
    // 3 725 000 ms is 1 h 2 min 5 s. The default format shows hours and minutes, "1h 02m left".
    // The seconds format shows "01:02:05", with the given prefix and an empty suffix.
    long end = ClockApp.now + 3_725_000L;
    TextView plain = mount(12, JavaOnlyMap.of("matchStartTime", String.valueOf(end)));
    assertEquals("1h 02m left", plain.getText().toString());
    assertEquals("timer", plain.getContentDescription());

    TextView clock = mount(13, JavaOnlyMap.of("matchStartTime", String.valueOf(end),
        "showSecondsWithFormat", true, "suffix", "", "prefix", "Starts in "));
    assertEquals("Starts in 01:02:05", clock.getText().toString());

    // 50 hours is more than two days, and it is shown in whole days: 50 / 24 rounds down to 2.
    TextView days = mount(14, JavaOnlyMap.of("matchStartTime", String.valueOf(ClockApp.now + 50 * 3_600_000L)));
    assertEquals("2 days left", days.getText().toString());
    // No start lies in the past, so no event was sent.
    assertTrue(events.isEmpty());
  }

  /** In the app itself, the countdown that JS mounts from the host's packages sets no automation label. */
  @Test
  @Config(application = com.app.dream11.dream11.DreamApplication.class)
  public void appHostsCountdownMountsWithoutAnAutomationLabel() {
    // The Application here is the app's own, so there is no ClockApp clock. The start is therefore
    // set from System.currentTimeMillis. The context and events list from setUp stay in use, but
    // the manager is replaced with the host's.
    ReactApplicationContext app = new ReactApplicationContext(activity.getApplication());
    for (ViewManager candidate : com.app.dream11.dream11.DreamApplication.getInstance().getReactNativeHost()
        .getReactInstanceManager().getOrCreateViewManagers(app)) {
      if ("CountDownTimerText".equals(candidate.getName())) {
        manager = candidate;
      }
    }
    TextView view = mount(15, JavaOnlyMap.of("matchStartTime", String.valueOf(System.currentTimeMillis() + 50 * 3_600_000L)));

    assertEquals("2 days left", view.getText().toString());
    // Under the app's Application the label is null, whereas under ClockApp it is "timer".
    assertEquals(null, view.getContentDescription());
  }

  @Test
  public void packageBindsEachModuleToTheReactContextAndRejectsAClassWithoutThatConstructor() {
    ReactApplicationContext app = new ReactApplicationContext(activity.getApplication());
    ClassListReactPackage reactPackage = new ClassListReactPackage(
        Collections.singletonList(com.app.dream11.react.D11MqttModuleImpl.class), Collections.emptyList());
    // One module is built per listed class; the first is identified by its React name.
    com.facebook.react.bridge.NativeModule module = reactPackage.createNativeModules(app).get(0);
    assertEquals("D11MqttModule", module.getName());

    // A raw List lets a class that is not a view manager into the list. FrameLayout has no
    // constructor that takes a React context, so creating the managers must fail.
    List managers = Collections.singletonList(android.widget.FrameLayout.class);
    try {
      new ClassListReactPackage(Collections.emptyList(), managers).createViewManagers(app);
      org.junit.Assert.fail("a view manager without a React context constructor was made");
    } catch (Exception expected) {
      assertTrue(expected instanceof NoSuchMethodException);
    }
  }
}
