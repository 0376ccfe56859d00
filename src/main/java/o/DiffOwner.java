package o;

/**
 * The owner that a StringListDiffCallback is made for.
 */
public interface DiffOwner {
}
