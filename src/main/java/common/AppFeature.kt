package common

/** The app feature of the plug-in features: o.AppFeature. */
typealias AppFeature = o.AppFeature
