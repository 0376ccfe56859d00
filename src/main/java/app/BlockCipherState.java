package app;

/**
 * The shared state of AesCbcDataSource's block decoding of its hidden strings (as app.BlockCipher is
 * IxtelinTracker's). The tree holds no round function or keys for it and none is written here:
 * the hidden strings are not decoded.
 */
final class BlockCipherState {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;

    private BlockCipherState() {
    }

    /** Decoding runs the keys in reverse order; called again after a block, it puts them back. */
    static void prepareKeys(int[] keys) {
        for (int i = 0, j = keys.length - 1; i < j; i++, j--) {
            int swap = keys[i];
            keys[i] = keys[j];
            keys[j] = swap;
        }
    }

    static int roundFunction(int half) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
