package core;

import app.ConnectionOptions;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableMap;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.MqttClientState;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient;
import com.hivemq.client.mqtt.mqtt3.message.connect.Mqtt3ConnectBuilder;
import com.hivemq.client.mqtt.mqtt3.message.connect.connack.Mqtt3ConnAck;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One MQTT client of ClientRegistry: the connection to host:port under clientId (HiveMQ's MQTT 3
 * client does the protocol). Each event goes to emitJsiEvent: a message that arrives on a
 * subscription under that subscription's event id ({topic, message, qos}); a change of the
 * connection under the client id ({status, and error on a failure}).
 */
public final class ClientSession {
  private final String clientId;
  private final Function2<? super String, ? super WritableMap, Unit> emitJsiEvent;
  private final Mqtt3AsyncClient client;
  private ConnectionOptions options;

  public ClientSession(String clientId, String host, int port,
      Function2<? super String, ? super WritableMap, Unit> emitJsiEvent) {
    this.clientId = clientId;
    this.emitJsiEvent = emitJsiEvent;
    this.client = MqttClient.builder().useMqttVersion3().identifier(clientId)
        .serverHost(host).serverPort(port).buildAsync();
  }

  public void updateOptions(ConnectionOptions options) {
    this.options = options;
  }

  public void connect() {
    Mqtt3ConnectBuilder.Send<CompletableFuture<Mqtt3ConnAck>> connect = client.connectWith();
    if (options != null) {
      connect = connect.keepAlive(options.getKeepAlive()).cleanSession(options.isCleanSession());
      // MQTT 3 sends a password only with a user name.
      if (!options.getUsername().isEmpty()) {
        connect = connect.simpleAuth().username(options.getUsername())
            .password(options.getPassword()).applySimpleAuth();
      }
    }
    connect.send()
        .whenComplete((ack, error) -> emitStatus(error == null ? "connected" : "error", error));
  }

  public void disconnect() {
    client.disconnect().whenComplete((ignored, error) -> emitStatus("disconnected", error));
  }

  /** Subscribes to topic; its messages go out under eventId. */
  public void sendEvent(String eventId, String topic, int qos) {
    client.subscribeWith().topicFilter(topic).qos(MqttQos.fromCode(qos)).callback(publish -> {
      WritableMap params = new JavaOnlyMap();
      params.putString("topic", publish.getTopic().toString());
      params.putString("message", new String(publish.getPayloadAsBytes(), StandardCharsets.UTF_8));
      params.putInt("qos", publish.getQos().getCode());
      emitJsiEvent.invoke(eventId, params);
    }).send();
  }

  /** Unsubscribes from topic. */
  public void trackEvent(String eventId, String topic) {
    client.unsubscribeWith().topicFilter(topic).send();
  }

  public String getStatus() {
    MqttClientState state = client.getState();
    if (state == MqttClientState.CONNECTED) {
      return "connected";
    }
    return state.isConnectedOrReconnect() ? "connecting" : "disconnected";
  }

  private void emitStatus(String status, Throwable error) {
    WritableMap params = new JavaOnlyMap();
    params.putString("status", status);
    if (error != null) {
      params.putString("error", String.valueOf(error.getMessage()));
    }
    emitJsiEvent.invoke(clientId, params);
  }
}
