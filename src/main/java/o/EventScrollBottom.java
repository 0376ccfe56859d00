/*
 * Declares no members of its own, so implementers carry only what EventCommon declares.
 */
package o;

public interface EventScrollBottom extends EventCommon {

}
