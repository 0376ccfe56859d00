/*
 * Writes bytes, ints, longs and text; each write returns a ByteSink so calls can chain.
 */
package o;

import java.nio.charset.Charset;

public interface ByteSink {
    ByteSink write(byte[] bArr);

    ByteSink writeInt(int i);

    ByteSink writeLong(long j);

    ByteSink writeString(CharSequence charSequence, Charset charset);

    ByteSink writeUtf8(CharSequence charSequence);
}
