package o;

/** A marker type: what VoidFuture.channel() returns. */
public interface NettyChannel {
}
