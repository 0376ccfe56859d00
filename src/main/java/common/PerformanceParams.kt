package common

/** The screen-load performance parameters, for the chat's request center. */
typealias PerformanceParams = o.PerformanceParams
