package common;

/** What common.TouchResponseListener receives, named there only as a type. */
public interface TouchResponse {
}
