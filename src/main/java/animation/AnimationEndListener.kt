package animation

/** The name the chat list's bands give the binding adapters' animation listener. */
typealias AnimationEndListener = common.AnimationEndListener
