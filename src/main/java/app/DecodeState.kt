package app

/** The shared state of IxtelinTracker's string decoding (it decodes under this lock). */
object DecodeState {
    @JvmField val lock = Any()
    @JvmField var length = 0
    @JvmField var index = 0
    @JvmField var key = 0
}
