package common

/** The app's resources for presenters and view models. */
typealias ResourceProvider = o.ResourceProvider
