package o;

/** The listener type that ListenerFragment keeps. */
public interface getAllowGeneratedReplies<S> {
}
