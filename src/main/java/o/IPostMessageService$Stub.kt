package o

/** The failure-aware kind (a result or the Throwable it failed with) that ErrorHandlerFunction narrows to. */
interface `IPostMessageService$Stub`<out A> : onMessageChannelReady<Any, A>
