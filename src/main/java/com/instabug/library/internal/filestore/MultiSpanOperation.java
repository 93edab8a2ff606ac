package com.instabug.library.internal.filestore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import runtime.Result;

import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.util.extenstions.InstabugLogExtKt;
import com.instabug.library.util.extenstions.ResultExtensionsKt;

/**
 * A file operation that selects multiple spans from a parent span using a [FileListSelector]
 * and then applies an operation to each selected span.
 *
 * @property spansSelector The selector used to choose which spans to operate on
 * @property operation The file operation to apply to each selected span
 */
public final class MultiSpanOperation implements FileOperation {
    private final FileListSelector spansSelector;
    private final FileOperation operation;

    public MultiSpanOperation(
            FileListSelector spansSelector,
            FileOperation operation) {
        Intrinsics.checkNotNullParameter(spansSelector, "spansSelector");
        Intrinsics.checkNotNullParameter(operation, "operation");
        this.spansSelector = spansSelector;
        this.operation = operation;
    }

    /**
     * Executes the operation on all selected spans.
     * @param input The parent span directory to select spans from
     * @return A list of operation results for each selected span
     */
    public List<Object> execute(SelectableFile input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Object outcome;
        try {
            Result.Companion companion = Result.Companion;
            InstabugLogExtKt.log("[File Op] Operating on multi spans from parent " + input, null, 1, null);
            // This cast is unchecked. A null list from the selector fails at size() below, and
            // that failure is caught like any other error.
            List<StorageFile> selectedSpans = (List<StorageFile>) spansSelector.invoke(input);

            InstabugLogExtKt.logMessage("[File Op] Selected " + selectedSpans.size() + " spans for operations", null, 1, null);
            FileOperation fileOperation = operation;
            // Results keep the selector's order, with one entry per span, including null results
            // from the operation.
            Collection<Object> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedSpans, 10));
            Iterator<StorageFile> it = selectedSpans.iterator();
            // An exception from any span stops the loop. Results already collected are discarded
            // and the whole call falls back to the default list.
            while (it.hasNext()) {
                results.add(fileOperation.invoke(it.next()));
            }
            outcome = Result.constructor_impl(results);
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
            outcome = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        return (List<Object>) ResultExtensionsKt.getOrLog(outcome,
                CollectionsKt.emptyList(),
                InstabugLogExtKt.errorLogger("[File Op] Error while operating on multi spans"),
                false,
                null,
                12, null);
    }

    @Override
    public Object invoke(Object input) {
        // The cast is outside the try block, so a non-SelectableFile input throws here rather than
        // producing the default list.
        return execute((SelectableFile) input);
    }
}
