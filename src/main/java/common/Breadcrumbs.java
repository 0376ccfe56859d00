package common;

/**
 * The trail of screens and actions that the trackers attach to reports.
 */
public class Breadcrumbs {
}
