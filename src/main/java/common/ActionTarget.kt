package common

/** Receives the action strings that AlneRenLivePresenter hands on. */
interface ActionTarget {
    fun submit(action: String)
}
