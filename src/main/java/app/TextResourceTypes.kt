package app

/*
 * The value types that app/TextResources hands out.
 */

/** The message that a TextResources gives with getMessage(). */
interface MessageInfo

/** A holder of one value (TextResources.getStringHolder()). */
interface Holder<T>

/** The state that a TextResources gives with getStateInfo(). */
interface StateInfo

/** The navigation event that a TextResources gives with getNavigationEvent(). */
interface NavigationEvent
