package o;

/** A marker type: the value that AppOpsProxy holds; no file calls a member of it. */
public interface AppOpsManagerCompat$Api29Impl {
}
