package common

import com.google.gson.JsonObject

/** An experiment the user is in: its name and its payload (the variables read from it). */
data class ExperimentValue(val name: String?, val payload: JsonObject?)

/** The request of the experiments' fetch. */
typealias ExperimentsRequest = DRSExperimentsRequest

/** What the experiments' fetch reaches the app's REST interface through. */
typealias HttpInterfaceProvider = HttpClient
