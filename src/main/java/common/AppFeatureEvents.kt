package common

import com.app.dream11.model.NewEvents
import o.AppFeature

/** JS's event with its properties, to every destination (none is named). */
fun AppFeature.logEvent(name: String, properties: Map<String, java.io.Serializable>) =
    trackEvents(NewEvents(name).apply { properties.forEach { (key, value) -> addProperty(key, value) } })

/** A payment flow (deposit, withdraw) was started from the source screen. */
fun AppFeature.trackPaymentFlowStarted(source: String, type: String) =
    trackEvents(NewEvents("PaymentFlowStarted").addProperty("source", source).addProperty("type", type))
