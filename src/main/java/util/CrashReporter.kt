package util

/** The app's crash reporter, under the name the web-view bridge calls it by. */
typealias CrashReporter = o.CrashReporter
