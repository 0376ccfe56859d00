package rmqfk;

/**
 * Stand-in for a parameter of the PhonePe SDK's URL preview (obfuscated as rmqfk.fffzd in the SDK,
 * which is not served); o/UrlPreviewResponse names it only as a type.
 */
public class fffzd {
}
