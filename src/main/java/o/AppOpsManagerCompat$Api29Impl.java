package o;

/** A marker type: the value that AppOpsProxy holds. */
public interface AppOpsManagerCompat$Api29Impl {
}
