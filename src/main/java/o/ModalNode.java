package o;

/**
 * A node that ModalFactory.create builds from its children; no member of it is called.
 */
public class ModalNode {
}
