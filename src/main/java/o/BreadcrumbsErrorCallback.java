package o;

/**
 * The reason argument is ignored. Only a fixed message is reported.
 */
public class BreadcrumbsErrorCallback implements UnusedAppRestrictionsBackportServiceConnection$1 {
    @Override
    public void values(PackageInfoCompat reason) {
        edit$default.Instrument().$values("Could not register handler for breadcrumbs events.");
    }
}
