/*
 * React Native native module that passes JavaScript calls to an MQTT client registry keyed by
 * client id, and sends registry events back to JavaScript through the device event emitter. The
 * registry holds the client state; this class holds none. createMqtt wires each client's events to
 * JavaScript, connectMqtt stores options before connecting, and the remaining methods forward
 * directly to the registry.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.io.Serializable
import java.util.HashMap
import app.ConnectionOptions as MqttConnectionConfig
import com.facebook.react.module.annotations.ReactModule as ModuleName
import core.ClientRegistry as MqttClientRegistry

@ModuleName(name = D11MqttModuleImpl.NAME)
class D11MqttModuleImpl(context: ReactApplicationContext) :
  ReactContextBaseJavaModule(context) {

  override fun getName(): String {
    return NAME
  }

  /**
   * Runs synchronously on the JavaScript thread, so JavaScript receives the Boolean result
   * directly.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  fun installJSIModule(): Boolean {
    val javaScriptContextHolder = reactApplicationContext.javaScriptContextHolder
    // A zero pointer means no JavaScript runtime exists yet, so the method returns false without
    // installing anything.
    if (javaScriptContextHolder.get() != 0L) {
      nativeInstall(javaScriptContextHolder.get())
      return true
    }
    return false
  }

  // Installs the JSI bindings into the JS runtime behind the given pointer.
  private external fun nativeInstall(runtimePointer: Long)

  private fun emitJsiEvent(event: String, params: WritableMap) {
    reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
      .emit(event, params)
  }

  fun createMqtt(clientId: String, host: String, port: Int) {
    // The callback re-emits every event the registry reports for this client to JavaScript, under
    // the same event name and params.
    MqttClientRegistry.register(clientId, host, port) { event: String, params: WritableMap ->
      emitJsiEvent(
        event,
        params
      )
    }
  }

  fun removeMqtt(clientId: String) {
    MqttClientRegistry.disconnect(clientId)
  }

  fun connectMqtt(clientId: String, options: HashMap<String, Serializable>) {
    // Options are stored first so that the following connect call uses them.
    MqttClientRegistry.updateOptions(clientId, MqttConnectionConfig(options))
    MqttClientRegistry.connect(clientId)
  }

  fun disconnectMqtt(clientId: String) {
    MqttClientRegistry.close(clientId)
  }

  fun subscribeMqtt(eventId: String, clientId: String, topic: String, qos: Int) {
    MqttClientRegistry.sendEvent(eventId, clientId, topic, qos)
  }

  fun unsubscribeMqtt(eventId: String, clientId: String, topic: String) {
    MqttClientRegistry.trackEvent(eventId, clientId, topic)
  }

  fun getConnectionStatusMqtt(clientId: String): String {
    return MqttClientRegistry.getStatus(clientId)
  }

  companion object {
    /**
     * Shared by the annotation and getName, so JavaScript finds the module under this single name.
     */
    const val NAME = "D11MqttModule"
  }
}
