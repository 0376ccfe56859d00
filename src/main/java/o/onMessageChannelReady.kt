package o

/** A type constructor F applied to A (Arrow's Kind), under the name the functional files of o/ give it. */
interface onMessageChannelReady<out F, out A>
