package common

/** The name common's callers give the screen presenter. */
typealias BasePresenter<T> = o.BasePresenter<T>
