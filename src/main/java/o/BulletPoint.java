package o;

/** One point of the consent screen's list (o.BulletPointsAdapter): its text, with or without its marker. */
public final class BulletPoint {
    private final String text;
    private final boolean markerVisible;

    public BulletPoint(String text, boolean markerVisible) {
        this.text = text;
        this.markerVisible = markerVisible;
    }

    public String getText() {
        return this.text;
    }

    public boolean isMarkerVisible() {
        return this.markerVisible;
    }
}
