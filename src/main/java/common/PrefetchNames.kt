package common

/** The names PrefetchFeature gives the values it keeps and the event it sends. */
typealias CachedValue = o.PrefetchExperimentValue
typealias DiffFlagNameParam = app.DiffExperimentOrFeatureFlag
typealias FeatureFlagParam = app.FeatureFlag

/** The number as a whole number of a page size; none for a value that isn't one (NaN). */
fun Double.toNullableInt(): Int? = if (isNaN()) null else toInt()
