package common

/** The FC login loader screen, as its presenter sees it: the loader over the React screen. */
interface FCLoginLoaderView {
    fun removeLoader()
}
