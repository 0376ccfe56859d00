package common;

/**
 * A screen whose items come from the process-wide component.
 */
public interface ItemsChangedListener extends CoreComponentProvider {
}
