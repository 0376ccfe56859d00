package common

import o.ChatService

/**
 * The services a feature reaches the servers and the platform through. Its members are the calls
 * the features make.
 */
interface IServiceProvider {
    /** The app's server APIs by area (the chat's requests). */
    fun getApiService(): ApiService

    /** The app's own service: the switches of the config that the server handed out. */
    fun getAppService(): AppService

    /** What the platform offers: sharing, the clipboard, toasts, files, permissions. */
    fun getPlatformService(): PlatformService

    /** The connection to the chat SDK. */
    fun getSendbirdConnectionService(): ChatService

    /** The app's REST and GraphQL clients. */
    val httpClient: HttpClient

    /** The in-house event service, which also keeps the signed-in user's event data. */
    val eventServices: EventService

    /** The app's version and the client config's values. */
    val configService: ConfigService
}
