package o

/**
 * The card lengths used when the gateway's bin details give none: a 3-digit CVV, and card
 * numbers of 12 to 19 digits.
 */
object DefaultLengths {
    fun cvvLengthDefault(): Int = 3

    fun validLengthMin(): Int = 12

    fun validLengthMax(): Int = 19
}
