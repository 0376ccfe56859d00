/*
 * Pairs an error message with a Conviva ErrorSeverity; both are set once in the constructor and
 * are only read back through getters.
 */
package o;

import com.conviva.api.ConvivaConstants;

public class ErrorReport {
    private String message;
    private ConvivaConstants.ErrorSeverity severity;

    public ErrorReport(String str, ConvivaConstants.ErrorSeverity errorSeverity) {
        this.message = str;
        this.severity = errorSeverity;
    }

    public String getMessage() {
        return this.message;
    }

    public ConvivaConstants.ErrorSeverity getSeverity() {
        return this.severity;
    }
}
