package o;

import java.io.IOException;

/**
 * The extractor input that o/DefaultExtractorInput implements (an older form of media3's
 * ExtractorInput: its peek is advanced by advancePeek, and it has no retry position).
 */
public interface LegacyExtractorInput {
    int read(byte[] target, int offset, int length) throws IOException;

    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void readFully(byte[] target, int offset, int length) throws IOException;

    int skip(int length) throws IOException;

    void skipFully(int length) throws IOException;

    int peek(byte[] target, int offset, int length) throws IOException;

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void peekFully(byte[] target, int offset, int length) throws IOException;

    boolean advancePeek(int length, boolean allowEndOfInput) throws IOException;

    void advancePeekFully(int length) throws IOException;

    void resetPeekPosition();

    long getPeekPosition();

    long getPosition();

    long getLength();
}
