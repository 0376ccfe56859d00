package o;

/**
 * The drawable that an AbstractDrawer draws for.
 */
public interface DrawerHost {
}
