package common

/** React's module annotation. */
typealias ReactModuleName = com.facebook.react.module.annotations.ReactModule
