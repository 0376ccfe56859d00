/*
 * Tests the MQTT module that React Native exposes, against a Moquette broker on a free local port
 * that requires a password. Before each test, the module is built the way React builds it, by
 * registering every package of the app's host. Its context returns a lambda emitter, so each event
 * the module sends to JS is added to a queue as an (event name, params) pair. The tests drive the
 * module by client id, publish through a HiveMQ blocking client, and read results back with
 * nextEvent. The broker is stopped after each test.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.mqtt3.Mqtt3BlockingClient;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import java.io.Serializable;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Properties;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The MQTT job from React Native's module against a broker on this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class D11MqttModuleImplTest {
  /**
   * Filled by whatever thread the module emits on and drained by the test thread, so it has to be
   * a blocking, thread-safe queue.
   */
  private final LinkedBlockingQueue<Object[]> events = new LinkedBlockingQueue<>();
  private Server broker;
  private int port;
  private D11MqttModuleImpl module;

  @Before
  public void setUp() throws Exception {
    // Binding port 0 and closing the socket at once yields a port that was free a moment ago,
    // which the broker then binds.
    try (ServerSocket socket = new ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    Properties props = new Properties();
    props.setProperty("host", "127.0.0.1");
    props.setProperty("port", String.valueOf(port));
    // With websockets off and persistence off, no state carries from one test to the next. Because
    // anonymous clients are refused, a connection with no credentials fails.
    props.setProperty("websocket_port", "disabled");
    props.setProperty("persistence_enabled", "false");
    props.setProperty("allow_anonymous", "false");
    // The authenticator below accepts any client id and username; it turns down a null password
    // and any password whose UTF-8 text is not "secret".
    broker = new Server();
    // The broker lets in only who signs in with the password.
    broker.startServer(new MemoryConfig(props), null, null,
        (clientId, username, password) -> password != null && "secret".equals(new String(password, StandardCharsets.UTF_8)), null);

    // JS side: DeviceEventEmitter.emit(event, params) lands in the queue.
    DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (event, params) -> events.add(new Object[] {event, params});
    // getJSModule returns the emitter whatever type is asked for, so every emit the module makes
    // ends up in the queue.
    ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication()) {
      @Override
      @SuppressWarnings("unchecked")
      public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
        return (T) emitter;
      }
    };
    // The module as React makes it from the packages of the app's host.
    ReactInstanceManager host = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
    NativeModuleRegistryBuilder registry = new NativeModuleRegistryBuilder(context, host);
    for (ReactPackage reactPackage : host.getPackages()) {
      registry.processPackage(reactPackage);
    }
    // The module is looked up by its registered name in the registry built from all the packages.
    module = (D11MqttModuleImpl) registry.build().getModule(D11MqttModuleImpl.NAME);
  }

  @After
  public void tearDown() {
    // Each test starts a new broker on a new port, so the old one is stopped here.
    broker.stopServer();
  }

  @Test
  public void subscribedClientReceivesPublishedMessageAsEvent() throws Exception {
    // The client id "fan-1" keys every later call: its connection, subscriptions and status.
    module.createMqtt("fan-1", "127.0.0.1", port);
    HashMap<String, Serializable> options = new HashMap<>();
    options.put("keepAlive", 30);
    options.put("cleanSession", true);
    options.put("username", "fan");
    options.put("password", "secret");
    module.connectMqtt("fan-1", options);
    assertEvent("fan-1", "status", "connected");
    assertEquals("connected", module.getConnectionStatusMqtt("fan-1"));

    // Messages on the topic come back as events named "score-event", the first argument here.
    module.subscribeMqtt("score-event", "fan-1", "match/42/score", 1);
    Mqtt3BlockingClient publisher = MqttClient.builder().useMqttVersion3().identifier("server")
        .serverHost("127.0.0.1").serverPort(port).buildBlocking();
    publisher.connectWith().simpleAuth().username("server").password("secret".getBytes(StandardCharsets.UTF_8)).applySimpleAuth().send();
    ReadableMap message = null;
    // The subscription may not be active at the broker yet when the first message goes out.
    // Publishing again up to 50 times, waiting 200 ms each time, gives it up to about 10 seconds
    // to take hold.
    for (int i = 0; i < 50 && message == null; i++) {
      publisher.publishWith().topic("match/42/score").payload("4/120".getBytes(StandardCharsets.UTF_8)).send();
      message = nextEvent("score-event", 200);
    }
    assertNotNull("no message event", message);
    assertEquals("match/42/score", message.getString("topic"));
    assertEquals("4/120", message.getString("message"));

    // After unsubscribing, what is published to the topic no longer reaches JS.
    module.unsubscribeMqtt("score-event", "fan-1", "match/42/score");
    // The pause lets the unsubscribe reach the broker; clearing the queue then drops any events
    // that arrived late, so the check below sees only what comes after.
    Thread.sleep(1000);
    events.clear();
    publisher.publishWith().topic("match/42/score").payload("5/121".getBytes(StandardCharsets.UTF_8)).send();
    // Waits the full second and expects no event under that name.
    assertNull(nextEvent("score-event", 1000));
    publisher.disconnect();

    module.disconnectMqtt("fan-1");
    assertEvent("fan-1", "status", "disconnected");
    assertEquals("disconnected", module.getConnectionStatusMqtt("fan-1"));
  }

  @Test
  public void removingAConnectedClientDisconnectsIt() throws Exception {
    // Only credentials are given; every other option is left to the module.
    module.createMqtt("fan-3", "127.0.0.1", port);
    HashMap<String, Serializable> options = new HashMap<>();
    options.put("username", "fan");
    options.put("password", "secret");
    module.connectMqtt("fan-3", options);
    assertEvent("fan-3", "status", "connected");

    // Removing a client that is still connected must disconnect it, which shows up as a
    // "disconnected" status event.
    module.removeMqtt("fan-3");
    assertEvent("fan-3", "status", "disconnected");
  }

  @Test
  public void connectWithoutBrokerReportsErrorAndUnknownClientIsDisconnected() throws Exception {
    // Nothing listens on a port that was bound and then released, so the connect is refused.
    int closedPort;
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    module.createMqtt("fan-2", "127.0.0.1", closedPort);
    module.connectMqtt("fan-2", new HashMap<>());
    assertEvent("fan-2", "status", "error");
    // After an error the status reads "disconnected", and a client id that was never created also
    // reads "disconnected" rather than failing.
    assertEquals("disconnected", module.getConnectionStatusMqtt("fan-2"));
    assertEquals("disconnected", module.getConnectionStatusMqtt("nobody"));
  }

  /**
   * Waits up to 10 seconds for an event with that name and checks one of its string params.
   */
  private void assertEvent(String name, String key, String value) throws InterruptedException {
    ReadableMap params = nextEvent(name, 10_000);
    assertNotNull("no event " + name, params);
    assertEquals(value, params.getString(key));
  }

  /**
   * The remaining time is worked out again after every poll, so events with other names neither
   * reset the wait nor stay in the queue. For example, with 200 ms and a "status" event at 50 ms,
   * the next poll waits about 150 ms. Returns null on timeout.
   */
  private ReadableMap nextEvent(String name, long millis) throws InterruptedException {
    long end = System.currentTimeMillis() + millis;
    for (long left = millis; left > 0; left = end - System.currentTimeMillis()) {
      Object[] event = events.poll(left, TimeUnit.MILLISECONDS);
      if (event != null && name.equals(event[0])) {
        return (ReadableMap) event[1];
      }
    }
    return null;
  }
}
