package o;

/**
 * A modal node that lays its children out side by side, as HorizontalModalFactory builds it.
 */
public class HorizontalModalGroup extends ModalNode {
    private final ModalNode[] children;

    public HorizontalModalGroup(ModalNode... children) {
        this.children = children;
    }
}
