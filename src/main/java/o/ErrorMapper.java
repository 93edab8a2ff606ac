/*
 * Maps any failure to an ErrorModel through one shared instance; map only passes on to
 * toErrorModel, so both give the same result for the same input.
 */
package o;

import com.app.dream11.model.ErrorModel;

/** Turns a failure of a request into the app's error model. */
public final class ErrorMapper {
    private static final ErrorMapper INSTANCE = new ErrorMapper();

    private ErrorMapper() {
    }

    public static ErrorMapper getInstance() {
        return INSTANCE;
    }

    /**
     * An ErrorModel stays as it is; any other failure becomes a model with its message, the
     * failure kept as the inner exception.
     */
    public ErrorModel toErrorModel(Throwable throwable) {
        if (throwable instanceof ErrorModel) {
            return (ErrorModel) throwable;
        }
        // A null failure gives a model with a null message and no inner exception; an IOException
        // with message "timeout" gives a model whose message is "timeout" and which wraps that
        // IOException.
        ErrorModel model = new ErrorModel(throwable == null ? null : throwable.getMessage());
        model.getError().setInnerException(throwable);
        return model;
    }

    /** The same as toErrorModel, under the name the request callbacks use. */
    public ErrorModel map(Throwable throwable) {
        return toErrorModel(throwable);
    }
}
