package o;

/** A marker type: what VoidFuture.channel() returns; no file calls a member of it. */
public interface frameworkGet {
}
