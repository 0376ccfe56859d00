/*
 * Implements PostResponseListener with an empty body, adding no members of its own.
 */
package common;

public class DefaultPostResponseListener implements PostResponseListener {
}
