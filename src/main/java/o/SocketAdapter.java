package o;

import java.net.SocketAddress;

/**
 * Pass-through outbound handler that forwards every operation unchanged to the context. Method
 * annotations are not inherited, so a subclass override loses the Skip marker.
 */
public class SocketAdapter extends HandlerAdapter implements OutboundHandler {
    @Override
    @HandlerMask.Skip
    public void connect(HandlerContext context, SocketAddress socketAddress, SocketAddress socketAddress2, OperationPromise promise) throws Exception {
        // The caller's promise is passed on unchanged so completion is reported to it.
        context.connect(socketAddress, socketAddress2, promise);
    }

    @Override
    @HandlerMask.Skip
    public void disconnect(HandlerContext context, OperationPromise promise) throws Exception {
        context.disconnect(promise);
    }

    @Override
    @HandlerMask.Skip
    public void close(HandlerContext context, OperationPromise promise) throws Exception {
        context.close(promise);
    }

    @Override
    @HandlerMask.Skip
    public void read(HandlerContext context) throws Exception {
        context.read();
    }

    @Override
    @HandlerMask.Skip
    public void write(HandlerContext context, Object obj, OperationPromise promise) throws Exception {
        context.write(obj, promise);
    }

    @Override
    @HandlerMask.Skip
    public void flush(HandlerContext context) throws Exception {
        context.flush();
    }
}
