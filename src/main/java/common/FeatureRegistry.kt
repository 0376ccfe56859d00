package common

/** The plug-in features: FeatureProvider. */
typealias FeatureRegistry = FeatureProvider
