package shared

/** The state that the auth provider's string decoding shares between its calls. */
object StringKeyState {
    @JvmField
    val lock = Any()

    @JvmField
    var seed = 0

    @JvmField
    var position = 0
}
