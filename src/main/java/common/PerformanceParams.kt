package common

/** The screen-load performance parameters, as the chat's request center names them. */
typealias PerformanceParams = o.PerformanceParams
