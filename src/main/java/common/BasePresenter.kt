package common

/** The screens' presenter base. */
typealias BasePresenter<T> = o.BasePresenter<T>
