package core

/** The app as the plug-in modules describe it to the server. */
interface AppConfig {
    fun appName(): String
    fun platformName(): String
    fun osVersion(): String
    fun appVersion(): String
    fun buildNumber(): String
    fun device(): String
    fun modelName(): String
}
