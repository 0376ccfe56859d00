package o

/**
 * The result of loading a certificate-transparency log list; [valueOf] is a load that failed
 * (`o/UnsignedLogList`: log-list.zip didn't load).
 */
abstract class LogListLoadResult {
    abstract class valueOf : LogListLoadResult()
}
