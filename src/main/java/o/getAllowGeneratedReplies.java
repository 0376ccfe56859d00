package o;

/** The listener type that ListenerFragment keeps; no file calls a member of it. */
public interface getAllowGeneratedReplies<S> {
}
