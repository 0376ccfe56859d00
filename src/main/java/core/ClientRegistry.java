/*
 * Keeps one ClientSession per client id and forwards commands to it, with every map read and write
 * done by tasks on a single-thread executor. Each public method checks its arguments on the
 * caller's thread, submits a task and returns at once; getStatus alone waits for its task's
 * answer. Because the executor runs tasks one at a time in submit order, a register followed by
 * connect from the same thread finds the new session. Commands for an unknown id do nothing.
 */
package core;

import app.ConnectionOptions;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ClientRegistry {
  public static final ClientRegistry INSTANCE = new ClientRegistry();

  /**
   * Plain HashMap with no locking; it is touched only inside executor tasks, never directly by the
   * public methods.
   */
  private static final HashMap<String, ClientSession> clients = new HashMap<>();

  // All access to the client map runs on this single thread.
  private static final ExecutorService executor = Executors.newSingleThreadExecutor();

  private ClientRegistry() {
  }

  public static final void register(String clientId, String host,
      int numOfEvents,
      Function2<? super String, ? super WritableMap, Unit> emitJsiEvent) {
    Intrinsics.checkNotNullParameter(clientId, "clientId");
    Intrinsics.checkNotNullParameter(host, "host");
    Intrinsics.checkNotNullParameter(emitJsiEvent, "emitJsiEvent");
    // Registration is asynchronous: the session may not exist yet when this returns, but tasks
    // queued after it will see it.
    executor.submit(() -> doRegister(clientId, host, numOfEvents, emitJsiEvent));
  }

  private static final void doRegister(String clientId, String host, int numOfEvents,
                                       Function2<? super String, ? super WritableMap, Unit> emitJsiEvent) {
    Intrinsics.checkNotNullParameter(clientId, "$clientId");
    Intrinsics.checkNotNullParameter(host, "");
    Intrinsics.checkNotNullParameter(emitJsiEvent, "");

    HashMap<String, ClientSession> clients = ClientRegistry.clients;
    // A duplicate id keeps the first session and drops the new host, event count and callback.
    if (!clients.containsKey(clientId)) {
      clients.put(clientId,
          new ClientSession(clientId, host, numOfEvents, emitJsiEvent));
    }
  }

  public static final void disconnect(String clientId) {
    Intrinsics.checkNotNullParameter(clientId, "clientId");
    executor.submit(() -> removeClient(clientId));
  }

  private static final void removeClient(String clientId) {
    Intrinsics.checkNotNullParameter(clientId, "$clientId");

    // Removing before disconnecting means a later connect or sendEvent for this id finds nothing,
    // and a later register can create a fresh session.
    ClientSession session = clients.remove(clientId);
    if (session != null) {
      session.disconnect();
    }
  }

  public static final void updateOptions(String clientId,
                                     ConnectionOptions options) {
    Intrinsics.checkNotNullParameter(clientId, "clientId");
    Intrinsics.checkNotNullParameter(options, "options");
    executor.submit(() -> applyOptions(clientId, options));
  }

  private static final void applyOptions(String clientId,
                                     ConnectionOptions options) {
    Intrinsics.checkNotNullParameter(clientId, "$clientId");
    Intrinsics.checkNotNullParameter(options, "$options");
    ClientSession session = clients.get(clientId);
    if (session != null) {
      session.updateOptions(options);
    }
  }

  public static final void connect(String clientId) {
    Intrinsics.checkNotNullParameter(clientId, "clientId");
    executor.submit(() -> doConnect(clientId));
  }

  private static final void doConnect(String clientId) {
    Intrinsics.checkNotNullParameter(clientId, "$clientId");
    ClientSession session = clients.get(clientId);
    if (session != null) {
      session.connect();
    }
  }

  public static final void close(String clientId) {
    Intrinsics.checkNotNullParameter(clientId, "clientId");
    executor.submit(() -> doClose(clientId));
  }

  /**
   * Disconnects but leaves the session in the map, so connect can reuse it; disconnect, by
   * contrast, removes it.
   */
  private static final void doClose(String clientId) {
    ClientSession session = clients.get(clientId);
    if (session != null) {
      session.disconnect();
    }
  }

  public static final void sendEvent(String id, String clientId,
                                    String topic, int snapshot) {
    Intrinsics.checkNotNullParameter(id, "");
    Intrinsics.checkNotNullParameter(clientId, "clientId");
    Intrinsics.checkNotNullParameter(topic, "topic");
    // Argument order differs from the public signature: the task passes clientId first, then id.
    executor.submit(() -> doSendEvent(clientId, id, topic, snapshot));
  }

  private static final void doSendEvent(String clientId, String id, String topic,
                                        int snapshot) {
    Intrinsics.checkNotNullParameter(clientId, "$clientId");
    Intrinsics.checkNotNullParameter(id, "");
    Intrinsics.checkNotNullParameter(topic, "$topic");
    ClientSession session = clients.get(clientId);
    if (session != null) {
      session.sendEvent(id, topic, snapshot);
    }
  }

  public static final void trackEvent(String eventId, String clientId,
      String topic) {
    Intrinsics.checkNotNullParameter(eventId, "eventId");
    Intrinsics.checkNotNullParameter(clientId, "clientId");
    Intrinsics.checkNotNullParameter(topic, "topic");
    executor.submit(() -> doTrackEvent(clientId, eventId, topic));
  }

  private static final void doTrackEvent(String clientId, String eventId, String topic) {
    Intrinsics.checkNotNullParameter(clientId, "$clientId");
    Intrinsics.checkNotNullParameter(eventId, "$eventId");
    Intrinsics.checkNotNullParameter(topic, "$topic");
    ClientSession session = clients.get(clientId);
    if (session != null) {
      session.trackEvent(eventId, topic);
    }
  }

  public static final String getStatus(String clientId) {
    Intrinsics.checkNotNullParameter(clientId, "clientId");
    String obj;
    try {
      // Blocks the caller until the task has run; calling this from a task on the same executor
      // would wait forever, since its only thread is busy.
      String status = executor.submit(() -> doGetStatus(clientId)).get();
      Intrinsics.checkNotNullExpressionValue(status, "{\n            executor.s…       }).get()\n        }");
      obj = status;
    } catch (Exception unused) {
      // Interruption or a failure inside the task falls back to the same "disconnected" answer as
      // an unknown id.
      obj = "disconnected";
    }
    return obj;
  }

  private static final String doGetStatus(String clientId) {
    Intrinsics.checkNotNullParameter(clientId, "$clientId");
    ClientSession session = clients.get(clientId);
    if (session != null) {
      String status = session.getStatus();
      if (status != null) {
        return status;
      }
    }
    // Reached both for an unknown id and for a session whose status is null.
    return "disconnected";
  }
}
