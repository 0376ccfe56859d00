package util

/** The app's crash reporter. */
typealias CrashReporter = o.CrashReporter
