/*
 * Turns a fetched log list result into a VerificationResult. For a signed list, the verifier
 * checks the payload bytes against the signature. Only a valid signature lets the payload be
 * decoded as text and parsed into the result; otherwise the verifier's Invalid result is wrapped.
 * Unsigned results skip the signature check: an UnsignedLogList payload becomes Verified as it is,
 * and any other unsigned result becomes Unverified.
 */
package o;

import java.security.PublicKey;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class LogListProcessor {
    private final LogListVerifier logListVerifier;
    private final LogListJsonParser logListJsonParser;
    
    public LogListProcessor(PublicKey publicKey, LogListVerifier logListVerifier, LogListJsonParser logListJsonParser) {
        super();
        // publicKey is null-checked but not stored, because only the convenience constructor uses
        // it to build a verifier.
        Intrinsics.checkNotNullParameter((Object)publicKey, "publicKey");
        Intrinsics.checkNotNullParameter((Object)logListVerifier, "logListVerifier");
        Intrinsics.checkNotNullParameter((Object)logListJsonParser, "logListJsonParser");
        this.logListVerifier = logListVerifier;
        this.logListJsonParser = logListJsonParser;
    }
    
    /**
     * Default-argument constructor. Bit 0x2 of n swaps in a verifier built from publicKey, and bit
     * 0x4 swaps in a DefaultLogListJsonParser. For example, n = 6 uses both defaults and ignores
     * the verifier and parser that were passed in.
     */
    public LogListProcessor(PublicKey publicKey, LogListVerifier logListVerifier, LogListJsonParser logListJsonParser, int n) {
        this(publicKey, ((n & 0x2) != 0) ? new LogListVerifier(publicKey) : logListVerifier, ((n & 0x4) != 0) ? (LogListJsonParser)new DefaultLogListJsonParser() : logListJsonParser);
    }
    
    public final VerificationResult verify(LogListResult logListResult) {
        Intrinsics.checkNotNullParameter((Object)logListResult, "rawLogListResult");
        if (logListResult instanceof LogListResult.SignedLogList) {
            return this.verifySigned((LogListResult.SignedLogList)logListResult);
        } else if (logListResult instanceof LogListResult.UnsignedResult) {
            return (VerificationResult)toOutcome((LogListResult.UnsignedResult)logListResult);
        } else {
            // Reached only by a LogListResult that is neither signed nor unsigned.
            throw new NoWhenBranchMatchedException();
        }
    }
    
    private static VerificationResult.Outcome toOutcome(LogListResult.UnsignedResult unsignedResult) {
        if (unsignedResult instanceof UnsignedLogList) {
            return new VerificationResult.Outcome.Verified(((UnsignedLogList)unsignedResult).getPayload());
        } else {
            return VerificationResult.Outcome.Unverified.INSTANCE;
        }
    }
    
    private final VerificationResult verifySigned(LogListResult.SignedLogList signedLogList) {
        final byte[] payload = signedLogList.getPayload();
        final byte[] signature = signedLogList.getSignature();
        final VerifyResult verify = logListVerifier.verify(payload, signature);
        if (verify instanceof VerifyResult.Valid) {
            // The parser's result is returned directly, so any failure it reports passes straight
            // to the caller.
            return logListJsonParser.parse(new String(payload, CharsetHolder.CHARSET));
        } else if (verify instanceof VerifyResult.Invalid) {
            return new VerificationResult.Outcome.InvalidOutcome((VerifyResult.Invalid)verify);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
