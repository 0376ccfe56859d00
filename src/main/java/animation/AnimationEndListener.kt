package animation

/** The binding adapters' animation listener, for the chat list's bands. */
typealias AnimationEndListener = common.AnimationEndListener
