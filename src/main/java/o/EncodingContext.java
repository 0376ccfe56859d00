package o;

import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

/**
 * The Data Matrix encoder's state (ZXing's EncoderContext, package-private in ZXing): the message
 * and the position in it, the codewords written so far, the mode the encoder asks to change to
 * (-1 for none) and the smallest symbol that holds the codewords.
 */
final class EncodingContext {
    private final String message;
    private final StringBuilder codewords;
    int position;
    private int newEncoding;
    private SymbolInfo symbolInfo;

    EncodingContext(String message) {
        this.message = message;
        this.codewords = new StringBuilder(message.length());
        this.newEncoding = -1;
    }

    String getMessage() {
        return message;
    }

    char getCurrentChar() {
        return message.charAt(position);
    }

    void writeCodewords(String words) {
        codewords.append(words);
    }

    int getCodewordCount() {
        return codewords.length();
    }

    void signalEncoderChange(int encoding) {
        this.newEncoding = encoding;
    }

    boolean hasMoreCharacters() {
        return position < message.length();
    }

    int getRemainingCharacters() {
        return message.length() - position;
    }

    SymbolInfo getSymbolInfo() {
        return symbolInfo;
    }

    void updateSymbolInfo() {
        updateSymbolInfo(getCodewordCount());
    }

    // A symbol that already holds len codewords is kept; else the smallest one that does.
    void updateSymbolInfo(int len) {
        if (symbolInfo == null || len > symbolInfo.getDataCapacity()) {
            symbolInfo = SymbolInfo.lookup(len, SymbolShapeHint.FORCE_NONE, null, null, true);
        }
    }

    void resetSymbolInfo() {
        symbolInfo = null;
    }
}
