// Stand-in for a parameter of the PhonePe SDK's URL preview (the SDK is not served).
package rmqfk;

/** o/UrlPreviewResponse uses it only as a type. */
public class fffzd {
}
