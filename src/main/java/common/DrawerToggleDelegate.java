package common;

/**
 * Opens and closes the app's navigation drawer.
 */
public interface DrawerToggleDelegate {
}
