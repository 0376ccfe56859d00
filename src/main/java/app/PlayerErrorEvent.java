/*
 * Listener-queue event that passes its stored playback error, together with the listener given to
 * invoke, to a PlayerImpl accessor.
 */
package app;

import androidx.media3.common.PlaybackException;

public final class PlayerErrorEvent implements ListenerQueue.Event {
    public final PlayerListener.Controller $controller;
    public final PlaybackException $error;

    public PlayerErrorEvent(PlayerListener.Controller controller, PlaybackException error) {
        this.$controller = controller;
        this.$error = error;
    }

    @Override
    public final void invoke(Object obj) {
        // The object is cast to PlayerListener, so anything else passed here throws
        // ClassCastException.
        PlayerImpl.access$6900(this.$error, (PlayerListener) obj);
    }
}
