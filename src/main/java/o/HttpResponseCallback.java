package o;

/** The callback of a video analytics' HTTP request (o/RequestSender); named only as a type. */
public interface HttpResponseCallback {
}
