package o

/**
 * What o/StartTimeoutSupplier injects: it holds the dependency it is made with.
 */
class StartTimeout(internal val dependency: StartTimeoutDependency)
