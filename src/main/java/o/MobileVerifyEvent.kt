package o

/**
 * A view event of the mobile-verification sheet: 1 verified, 2 edit the number, 3 OTP shown,
 * 4 start the timer, 5 stop it, 6 verified by the profile, 7 contact support, 8 logged out.
 */
class MobileVerifyEvent(private val type: Int, val message: String?) {
    fun eventType(): Int = type
}
