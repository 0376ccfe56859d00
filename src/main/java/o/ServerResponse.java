package o;

/**
 * The server response that ApiResult.ErrorResult holds; no member of it is called.
 */
public class ServerResponse<T> {
}
