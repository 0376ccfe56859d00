package o

/** The SDK configuration that o/ConfigProvider.config() and o/ConfigCallback hand on. */
object SdkConfig
