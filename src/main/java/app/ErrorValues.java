/*
 * Each call wraps the message in a new ErrorModel; no state is kept between calls.
 */
package app;

import com.app.dream11.model.ErrorModel;

/** Builds the error that a presenter posts for a plain message. */
public final class ErrorValues {
    private ErrorValues() {
    }

    public static ErrorModel createErrorValue(String errorMessage) {
        return new ErrorModel(errorMessage);
    }
}
