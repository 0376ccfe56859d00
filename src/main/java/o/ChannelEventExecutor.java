package o;

/** The executor a completed channel future belongs to (netty's EventExecutor). */
public interface ChannelEventExecutor {
}
