/*
 * Builds the SDK player state manager from a PlayerStateFactory, adding no behavior of its own.
 */
package o;

import com.conviva.sdk.PlayerStateManager;

public class PlayerStateAdapter extends PlayerStateManager {
    public PlayerStateAdapter(PlayerStateFactory factory) {
        super(factory);
    }
}
