package o;

/** A content request's result; {@code FailureCallback} is made with the request and calls no member of it. */
public interface ContentResult {
    interface Request {
    }
}
