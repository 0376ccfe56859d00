/*
 * Implements ModalFactory by wrapping the given child nodes in one HorizontalModalGroup.
 */
package o;

public final class HorizontalModalFactory implements ModalFactory {
    @Override
    public ModalNode create(ModalNode... children) {
        return new HorizontalModalGroup(children);
    }
}
