/*
 * Base outbound handler that passes each outbound operation unchanged to the next handler through
 * the context, so subclasses override only the operations they intercept and inherit pass-through
 * for the rest.
 */
package o;

import io.netty.channel.ChannelHandlerAdapter;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandler;
import io.netty.channel.ChannelPromise;

import java.net.SocketAddress;

public abstract class SocketAdapter extends ChannelHandlerAdapter implements ChannelOutboundHandler {
    @Override
    @HandlerMask.Skip
    public void connect(ChannelHandlerContext context, SocketAddress socketAddress, SocketAddress socketAddress2, ChannelPromise promise) throws Exception {
        // The caller's promise is handed on as is, so its success or failure is reported by
        // whichever later handler completes the operation.
        context.connect(socketAddress, socketAddress2, promise);
    }

    @Override
    @HandlerMask.Skip
    public void disconnect(ChannelHandlerContext context, ChannelPromise promise) throws Exception {
        context.disconnect(promise);
    }

    @Override
    @HandlerMask.Skip
    public void close(ChannelHandlerContext context, ChannelPromise promise) throws Exception {
        context.close(promise);
    }

    @Override
    @HandlerMask.Skip
    public void read(ChannelHandlerContext context) throws Exception {
        context.read();
    }

    @Override
    @HandlerMask.Skip
    public void write(ChannelHandlerContext context, Object obj, ChannelPromise promise) throws Exception {
        // Writing does not flush; the message waits in the outbound path until a flush is
        // forwarded.
        context.write(obj, promise);
    }

    @Override
    @HandlerMask.Skip
    public void flush(ChannelHandlerContext context) throws Exception {
        context.flush();
    }
}
