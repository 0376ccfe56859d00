package common

/** The mobile-verification sheet's name for the presenter factory. */
typealias PresenterInjector = PresenterFactory
