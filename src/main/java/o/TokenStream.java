package o;

/**
 * A stream of tokens; skipValue passes over the next value.
 */
interface TokenStream {
    void skipValue();
}
