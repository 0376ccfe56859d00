package o

/** A one-based list position as a profile row shows it: its number ("3") and its rank label ("#3"). */
object NonNull {
    @JvmField
    val values: NonNull = this

    @JvmStatic
    fun valueOf(position: Int): String = position.toString()

    @JvmStatic
    fun values(position: Int): String = "#$position"
}
