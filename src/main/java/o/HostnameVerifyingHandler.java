/*
 * Checks the outcome of a TLS handshake on a Netty channel. When a HostnameVerifier is given, it
 * also checks the negotiated session against hostname before reporting success. Handshake
 * failures, failed hostname checks and exceptions caught in the pipeline all go to onFailure with
 * the channel, and success goes to onSuccess.
 */
package o;

import io.netty.handler.ssl.SslHandler;

import java.util.function.BiConsumer;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLHandshakeException;

/**
 * Waits for a io.netty.handler.ssl.SslHandshakeCompletionEvent event, reports exactly one outcome to onSuccess or onFailure, and
 * passes every other user event down the pipeline.
 */
class HostnameVerifyingHandler extends io.netty.channel.ChannelInboundHandlerAdapter {
    private final SslHandler sslHandler;
    private final String hostname;
    private final HostnameVerifier verifier;
    private final java.util.function.Consumer<io.netty.channel.Channel> onSuccess;
    private final BiConsumer<io.netty.channel.Channel, Throwable> onFailure;

    /**
     * Set once by markHandled. It is per-channel state, so isSharable returns false and each
     * channel needs its own handler instance.
     */
    private boolean handled = false;

    public HostnameVerifyingHandler(
            SslHandler sslHandler,
            String hostname,
            HostnameVerifier verifier,
            java.util.function.Consumer<io.netty.channel.Channel> onSuccess,
            BiConsumer<io.netty.channel.Channel, Throwable> onFailure) {
        this.sslHandler = sslHandler;
        this.hostname = hostname;
        this.verifier = verifier;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void userEventTriggered(io.netty.channel.ChannelHandlerContext ctx, Object evt) {
        if (evt instanceof io.netty.handler.ssl.SslHandshakeCompletionEvent) {
            io.netty.handler.ssl.SslHandshakeCompletionEvent e = (io.netty.handler.ssl.SslHandshakeCompletionEvent) evt;
            handleResult(ctx, e);
        } else {
            ctx.fireUserEventTriggered(evt);
        }
    }

    private void handleResult(io.netty.channel.ChannelHandlerContext ctx, io.netty.handler.ssl.SslHandshakeCompletionEvent e) {
        // Any handshake event that arrives after an outcome was already reported is dropped here.
        if (!markHandled()) {
            return;
        }
        if (e.isSuccess()) {
            // The handler is removed before the callbacks run, so later user events and exceptions
            // on this channel no longer reach it.
            ctx.pipeline().remove(this);

            HostnameVerifier v = verifier;
            // A null verifier counts as success. Otherwise the SSLEngine's session is checked
            // against hostname, and a mismatch is reported as an SSLHandshakeException.
            if (v != null && !v.verify(hostname, sslHandler.engine().getSession())) {
                onFailure.accept(ctx.channel(), new SSLHandshakeException("Hostname verification failed"));
            } else {
                onSuccess.accept(ctx.channel());
            }
        } else {
            onFailure.accept(ctx.channel(), e.cause());
        }
    }

    @Override
    public void exceptionCaught(io.netty.channel.ChannelHandlerContext ctx, Throwable t) {
        // Removal comes before the handled check, so an exception takes the handler out of the
        // pipeline even when a failed handshake was already reported.
        ctx.pipeline().remove(this);

        if (!markHandled()) {
            return;
        }

        onFailure.accept(ctx.channel(), t);
    }

    private boolean markHandled() {
        if(! handled) {
            handled = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean isSharable() {
        return false;
    }
}
