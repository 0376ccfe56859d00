package o;

/** A marker type: what findBestEntry.getBaseImpl() returns; no file calls a member of it. */
public interface TypefaceCompatBaseImpl {
}
