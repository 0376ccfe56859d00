package o;

public class IdentityToken<Z> implements Token<Z, Z> {
    private static final IdentityToken<?> INSTANCE = new IdentityToken<>();

    /**
     * Unchecked cast of one shared instance. transform returns its input unchanged, so the same
     * object serves every type.
     */
    public static <Z> Token<Z, Z> identity() {
        return (Token<Z, Z>) INSTANCE;
    }

    @Override
    public TokenHolder<Z> transform(TokenHolder<Z> push, TokenOptions fetchOptions) {
        return push;
    }
}
