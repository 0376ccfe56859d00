package o;

/**
 * An item of a timeline; Settings are what a cursor resets to.
 */
public final class TimelineItem {
    private TimelineItem() {
    }

    public interface Settings {
    }
}
