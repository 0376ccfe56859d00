package internal;

/**
 * The outcome of checking a certificate's transparency (the certificate-transparency library's
 * result, which no registry serves): a failure, of
 * which a log's failure is one kind.
 */
public abstract class VerificationResult {
    public abstract static class Failure extends VerificationResult {
        public abstract static class LogFailure extends Failure {
        }
    }
}
