package o

/** The injection mark that the DI graph's classes carry on their constructors. */
typealias Injected = javax.inject.Inject
