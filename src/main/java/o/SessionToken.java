/*
 * Interface for anything that can supply a token string.
 */
package o;

public interface SessionToken {
    String getToken();
}
