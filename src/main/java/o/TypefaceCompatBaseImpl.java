package o;

/** A marker type: what findBestEntry.getBaseImpl() returns. */
public interface TypefaceCompatBaseImpl {
}
