/*
 * Pairs an error message with its Conviva error severity; both are set at construction and only
 * read afterwards.
 */
package o;

import com.conviva.api.ConvivaConstants;

public class isNew {
    private String message;
    private ConvivaConstants.ErrorSeverity severity;

    public isNew(String message, ConvivaConstants.ErrorSeverity severity) {
        this.message = message;
        this.severity = severity;
    }

    public String getMessage() {
        return message;
    }

    public ConvivaConstants.ErrorSeverity getSeverity() {
        return severity;
    }
}
