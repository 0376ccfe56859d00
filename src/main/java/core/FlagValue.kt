package core

/** A flag's value with where it came from: the app's FlagValue. */
typealias FlagValue = app.FlagValue
