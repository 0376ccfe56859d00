package o

/**
 * kotlinx.serialization's Json builder of the stories SDK's data manager (JsonDefaultsInitializer
 * and its B and C copies set one boolean option on it).
 */
typealias setDampingRatio = kotlinx.serialization.json.JsonBuilder
