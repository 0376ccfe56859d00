package app

/** IxtelinTracker's name for the listener that knows the activity the user sees. */
typealias UiListener = common.UiListener
