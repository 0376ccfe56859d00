package o;

/** A marker type: the icon that IconHolder holds; no file calls a member of it. */
public interface IconCompat$Api28Impl {
}
