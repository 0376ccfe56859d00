/*
 * Singleton invalid log-list status whose only behavior is its fixed descriptive toString text.
 */
package app;

public final class MissingLogSig extends LogListStatus.Invalid {
    public static final MissingLogSig INSTANCE = new MissingLogSig();

    private MissingLogSig() {
    }

    @Override
    public String toString() {
        return "log-list.zip missing log-list.sig file";
    }
}
