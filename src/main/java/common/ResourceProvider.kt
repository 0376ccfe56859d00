package common

/** The app's resources for presenters and view models, as the files of common name them. */
typealias ResourceProvider = o.ResourceProvider
