package o;

/**
 * The failure statistics that ReportCallback.report receives; no member of it is called.
 */
public class ReportData {
}
