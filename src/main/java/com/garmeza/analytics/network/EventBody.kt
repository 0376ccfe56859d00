package com.garmeza.analytics.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**Data class to hold the event fields to be serialised
  *@param eventName : Name of the event
  *@param params : Event parameters to be mapped
*/
data class EventBody(
  @SerializedName("eventName") val eventName: String = "",
  @SerializedName("props") var params: Map<String, Any> = HashMap(),
) : Serializable
