package com.alralin.analytics

/** One event of the payment SDK's analytics: its name and its params (the device's and the caller's). */
class AnalyticsEvent(val name: String, val props: Map<String, Any?>)

/** The events that one post to the analytics server carries, under "batch". */
class EventBatch(val batch: Array<AnalyticsEvent>)
