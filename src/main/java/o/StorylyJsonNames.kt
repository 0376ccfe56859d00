package o

/**
 * kotlinx.serialization's Json builder under the name the stories SDK's data manager gives it
 * (JsonDefaultsInitializer and its B and C copies set one boolean option on it).
 */
typealias setDampingRatio = kotlinx.serialization.json.JsonBuilder
