package o

/** The user's session under the name that o/AppFeature.kt and o/SettingsManager.java give it (ServiceFactory.getSession). */
typealias SessionState = UserSession
