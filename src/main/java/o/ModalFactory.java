/*
 * Declares a factory that builds one ModalNode from any number of child nodes.
 */
package o;

public interface ModalFactory {
    ModalNode create(ModalNode... children);
}
