package o;

/** An item of a o.SummaryViewModel's list. */
public interface SummaryItem {
}
