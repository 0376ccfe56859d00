package o;

/** What o/TreeDocumentHolder holds; named only as a type. */
public interface getTreeDocumentId {
}
