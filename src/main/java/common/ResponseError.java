package common;

/** The error a common.Response carries, named there only as a type. */
public interface ResponseError {
}
