/*
 * A package-private, final implementation of TokenStore that declares no members of its own.
 */
package app;

final class DefaultTokenStore implements TokenStore {
}
