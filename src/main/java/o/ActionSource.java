/*
 * Exposes a single RxJava Action through one getter for implementers.
 */
package o;

import io.reactivex.functions.Action;

public interface ActionSource {
    Action getAction();
}
