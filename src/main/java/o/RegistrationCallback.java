/*
 * Single-method callback that receives a ListIterator of PlaybackToRemote items.
 */
package o;

import java.util.ListIterator;

interface RegistrationCallback {

    void onRegistered(ListIterator<PlaybackToRemote> listIterator);
}
