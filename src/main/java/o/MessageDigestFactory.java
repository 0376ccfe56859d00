/*
 * Wraps a MessageDigest for the named algorithm in a DigestAccumulator that takes in byte ranges
 * and returns the hash. Any failure while building it, including an unknown algorithm, is rethrown
 * unchanged through sneakyThrow, so callers get checked exceptions that are never declared.
 */
package o;

import java.security.MessageDigest;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDigestFactory {
    public static final DigestAccumulator create(final String algorithm) {
        try {
            Intrinsics.checkNotNullParameter(algorithm, "algorithm");
            return new DigestAccumulator() {
                private final MessageDigest digest;

                {
                    // Runs during construction inside the try, so an unknown algorithm is caught
                    // and rethrown below.
                    this.digest = MessageDigest.getInstance(algorithm);
                }

                @Override
                public byte[] digest() {
                    // MessageDigest.digest resets its state, so accumulation starts fresh after
                    // each call.
                    return this.digest.digest();
                }

                @Override
                public void update(final byte[] array, final int offset, final int length) {
                    Intrinsics.checkNotNullParameter(array, "input");
                    this.digest.update(array, offset, length);
                }
            };
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
