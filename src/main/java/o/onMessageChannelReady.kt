package o

/** A type constructor F applied to A (Arrow's Kind). */
interface onMessageChannelReady<out F, out A>
