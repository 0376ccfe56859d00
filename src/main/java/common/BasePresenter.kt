package common

/** The screens' presenter base, as the files of common name it. */
typealias BasePresenter<T> = o.BasePresenter<T>
