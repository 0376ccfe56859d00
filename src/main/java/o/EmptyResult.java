package o;

/** What o.DataNode's builder blocks give back, named there only as a type. */
public interface EmptyResult {
}
