package common

import app.AnalyticsEvent

/** How many experiments a fetch asks for. */
class ExperimentsPath(val count: Int)

/** The step of the experiments' fetch that an event reports. */
class ExperimentsJsonPathValue(val value: String)

/** Whether the step started. */
class ExperimentsStarted(val value: Boolean)

/** An event of the experiments' fetch ("Experiments", with its step). */
class ExperimentsEvent(
    private val path: ExperimentsPath,
    private val step: ExperimentsJsonPathValue,
    private val started: ExperimentsStarted
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = mapOf(
        "eventName" to "Experiments",
        "experimentCount" to path.count,
        "step" to step.value,
        "started" to started.value
    )
}

/** Runs work of the features (such as tracking an event) off the caller's thread. */
fun execute(task: () -> Unit) = ActionRunner.execute(task)

/** The app's analytics, as the experiments reach it. */
object AnalyticsProvider {
    @JvmStatic
    fun getInstance(): AnalyticsProvider = this

    fun getTracker(): Analytics = Analytics.get()
}
