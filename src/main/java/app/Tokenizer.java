package app;

import java.nio.charset.StandardCharsets;

/**
 * The text encoder of app/TensorOps.embedLookup: a text as maxLen token ids, the bytes (UTF-8) of
 * its words joined by single spaces, cut at maxLen and padded with 0. The ids index the embedding
 * table's rows (0..255).
 */
public final class Tokenizer {
    public static final Tokenizer INSTANCE = new Tokenizer();

    private Tokenizer() {
    }

    public final int[] encode(String text, int maxLen) {
        byte[] bytes = String.join(" ", text.trim().split("\\s+")).getBytes(StandardCharsets.UTF_8);
        int[] ids = new int[maxLen];
        for (int i = 0; i < maxLen && i < bytes.length; i++) {
            ids[i] = bytes[i] & 0xFF;
        }
        return ids;
    }
}
