/*
 * Implements DrawerToggleDelegate with an empty body, adding no members of its own.
 */
package common;

public class DefaultDrawerToggleDelegate implements DrawerToggleDelegate {
}
