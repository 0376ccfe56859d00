/*
 * Declares an empty interface whose only content is extending BaseInterface.
 */
package o;

public interface PingResponses$Marker extends BaseInterface {
}
