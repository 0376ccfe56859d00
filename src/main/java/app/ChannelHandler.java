/*
 * Callbacks for a selectable channel: readiness with its selection key, and unregistration with a
 * cause.
 */
package app;

import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;

public interface ChannelHandler<C extends SelectableChannel> {

    void channelReady(C channel, SelectionKey key) throws Exception;
    void channelUnregistered(C channel, Throwable cause) throws Exception;
}
