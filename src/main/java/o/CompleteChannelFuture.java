package o;

/**
 * A channel future that is already complete (netty's CompleteChannelFuture, package-private in
 * netty), made with its channel and executor; o.SucceededFuture is its succeeded form.
 */
abstract class CompleteChannelFuture {
    private final NettyChannel channel;
    private final ChannelEventExecutor executor;

    protected CompleteChannelFuture(NettyChannel channel, ChannelEventExecutor executor) {
        if (channel == null) {
            throw new NullPointerException("channel");
        }
        this.channel = channel;
        this.executor = executor;
    }

    public NettyChannel channel() {
        return channel;
    }

    public boolean isDone() {
        return true;
    }

    public abstract boolean isSuccess();

    public abstract Throwable cause();
}
