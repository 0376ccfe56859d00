package o;

/**
 * Named only as a type, with no member called (the response of ActionResponse).
 */
public interface ResponseData<T> {
}
