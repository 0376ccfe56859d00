package common

/** The plug-in features under the name the React providers use: FeatureProvider. */
typealias FeatureRegistry = FeatureProvider
