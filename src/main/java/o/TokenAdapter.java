package o;

/**
 * Reads and writes a value through a token stream.
 */
interface TokenAdapter {
    void read(TokenStream reader);

    void write(TokenStream writer);
}
