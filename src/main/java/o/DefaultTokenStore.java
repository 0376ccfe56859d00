/*
 * Package-private TokenStore implementation whose only member is an empty constructor.
 */
package o;

final class DefaultTokenStore implements TokenStore {
    DefaultTokenStore() {
    }
}
