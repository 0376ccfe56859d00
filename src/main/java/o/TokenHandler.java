/*
 * An adapter that discards a value on read by skipping it and writes nothing.
 */
package o;

class TokenHandler implements TokenAdapter {
    @Override // o.TokenAdapter
    public void read(TokenStream reader) {
        reader.skipValue();
    }

    @Override // o.TokenAdapter
    public void write(TokenStream writer) {
    }
}
