package o

/**
 * Named as a supertype by IdentityViewFunction; no member of it is called.
 */
interface ContentView
