package com.instabug.apm.compose

import com.instabug.apm.model.EventTimeMetricCapture

/**
 * Told of the phases of a Compose screen's frames (composition, measure and layout, rendering)
 * and of its disposal, by the screen's id and name.
 */
interface ComposeEventListener {
    fun onCompositionStarted(id: Int, screenName: String, timeMetricCapture: EventTimeMetricCapture)
    fun onCompositionEnded(id: Int, screenName: String, timeMetricCapture: EventTimeMetricCapture)
    fun onMeasuringAndLayoutStarted(id: Int, screenName: String, timeMetricCapture: EventTimeMetricCapture)
    fun onMeasuringAndLayoutEnded(id: Int, screenName: String, timeMetricCapture: EventTimeMetricCapture)
    fun onRenderingStarted(id: Int, screenName: String, timeMetricCapture: EventTimeMetricCapture)
    fun onRenderingEnded(id: Int, screenName: String, timeMetricCapture: EventTimeMetricCapture)
    fun onDispose(id: Int, screenName: String, timeMetricCapture: EventTimeMetricCapture)
}
