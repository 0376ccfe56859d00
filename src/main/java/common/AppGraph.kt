package common

/** The app-wide objects that the JSI module reaches (shared.AppGraph). */
typealias AppGraph = shared.AppGraph
