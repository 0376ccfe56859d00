package o;

/** A marker type: the icon that IconHolder holds. */
public interface IconCompat$Api28Impl {
}
