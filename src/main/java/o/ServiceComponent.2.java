package o;

/**
 * Has no members of its own; it only carries BaseComponent's contract under this type.
 */
public interface ServiceComponent extends BaseComponent {
}
