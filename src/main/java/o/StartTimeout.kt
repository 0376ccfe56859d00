package o

/**
 * What o/StartTimeoutSupplier injects: it holds the dependency it is made with (no file tells more
 * of it).
 */
class StartTimeout(internal val dependency: StartTimeoutDependency)
