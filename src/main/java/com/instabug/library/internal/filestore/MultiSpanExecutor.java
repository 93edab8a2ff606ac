package com.instabug.library.internal.filestore;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * An executor that selects multiple spans from a parent span using a [FileListSelector]
 * and then applies an operation to each selected span using [MultiSpanOperation].
 *
 * @property spansSelector The selector used to choose which spans to operate on
 * @property operation The file operation to apply to each selected span
 */
public final class MultiSpanExecutor {
    private final FileListSelector spansSelector;
    private final FileOperation operation;

    public MultiSpanExecutor(
            FileListSelector spansSelector,
            FileOperation operation) {
        Intrinsics.checkNotNullParameter(spansSelector, "spansSelector");
        Intrinsics.checkNotNullParameter(operation, "operation");
        this.spansSelector = spansSelector;
        this.operation = operation;
    }

    /**
     * Creates a [MultiSpanOperation] using the configured selector and operation.
     */
    public final MultiSpanOperation createOperation() {
        return new MultiSpanOperation(this.spansSelector, this.operation);
    }

    /**
     * Executes the operation on all selected spans.
     * @param input The parent span directory to select spans from
     * @return A list of operation results for each selected span,
     *         or null if the input is null
     */
    public final List<Object> execute(SelectableFile input) {
        // A null input returns null here before MultiSpanOperation is reached. An empty selection
        // still produces a list, not null.
        if (input != null) {
            return createOperation().execute(input);
        }
        return null;
    }
}
