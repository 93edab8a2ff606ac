package com.instabug.library.internal.filestore;

import runtime.Result;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.instabug.library.util.extenstions.InstabugLogExtKt;
import com.instabug.library.util.extenstions.ResultExtensionsKt;

/**
 * A file operation that selects a single span from a parent span using a [SpanSelector]
 * and then applies an operation to that selected span.
 *
 * @property spanSelector The selector used to choose which span to operate on
 * @property operation The file operation to apply to the selected span
 */
public final class SpanOperation implements FileOperation {
    private final SpanSelector spanSelector;
    private final FileOperation operation;

    public SpanOperation(
            SpanSelector spanSelector,
            FileOperation operation) {
        Intrinsics.checkNotNullParameter(spanSelector, "spanSelector");
        Intrinsics.checkNotNullParameter(operation, "operation");
        this.spanSelector = spanSelector;
        this.operation = operation;
    }

    /**
     * Executes the operation on the selected span.
     * @param input The parent span directory to select from
     * @return The result from the operation, or null if no span is selected
     */
    public Object execute(SelectableFile input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Object outcome;
        // Selector and operation failures become a failed Result here. They are logged by getOrLog
        // below and replaced by null, never rethrown.
        try {
            Result.Companion companion = Result.Companion;
            InstabugLogExtKt.log("[File Op] Operating on a span from parent " + input, null, 1, null);
            StorageFile selectedSpan = (StorageFile) spanSelector.invoke(input);
            Object result = null;
            // A null selection skips the operation entirely. A null result from the operation is
            // logged with the same message.
            if (selectedSpan == null) {
                InstabugLogExtKt.log("[File Op] Span selector produced null or operation result is null", null, 1, null);
            } else {
                InstabugLogExtKt.logMessage("[File Op] Selected span directory " + selectedSpan + " for operations", null, 1, null);
                result = operation.invoke(selectedSpan);
                if (result == null) {
                    InstabugLogExtKt.log("[File Op] Span selector produced null or operation result is null", null, 1, null);
                }
            }
            outcome = Result.constructor_impl(result);
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
            outcome = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        return ResultExtensionsKt.getOrLog(outcome,
                null,
                InstabugLogExtKt.errorLogger("[File Op] Error while operating on span"),
                false,
                null,
                12, null);
    }

    @Override
    public Object invoke(Object input) {
        // The cast happens before execute's try block, so a wrong input type is not caught.
        return execute((SelectableFile) input);
    }
}
