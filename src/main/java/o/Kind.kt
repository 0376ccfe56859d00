package o

/** A type constructor F applied to A (Arrow's Kind). */
interface Kind<out F, out A>
