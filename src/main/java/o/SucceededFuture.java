/*
 * Completed channel future that is fixed as successful: isSuccess always returns true and cause
 * returns null.
 */
package o;

final class SucceededFuture extends CompleteChannelFuture {
    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public Throwable cause() {
        return null;
    }

    SucceededFuture(NettyChannel value, ChannelEventExecutor future) {
        super(value, future);
    }
}
