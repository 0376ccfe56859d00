package o

/** The chat list's and the reaction and pending-request sheets' names for common's presenter factory. */
typealias PresenterFactory = common.PresenterFactory
typealias DependencyProvider = common.PresenterFactory
