/*
 * Pairs a span selector with a file operation and runs them through a SpanOperation built on
 * demand; execute on a null file returns null without building one.
 */
package com.instabug.library.internal.filestore;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectorOperation {

    @NotNull
    private final FileOperation operation;

    @NotNull
    private final SpanSelector spanSelector;

    public SelectorOperation(@NotNull SpanSelector spanSelector, @NotNull FileOperation fileOperation) {
        Intrinsics.checkNotNullParameter(spanSelector, "spanSelector");
        Intrinsics.checkNotNullParameter(fileOperation, "operation");
        this.spanSelector = spanSelector;
        operation = fileOperation;
    }

    /**
     * A new SpanOperation is built on each call, so this object keeps no state beyond its two
     * fields.
     */
    public final SpanOperation toOperation() {
        return new SpanOperation(spanSelector, operation);
    }

    @Nullable
    public final Object execute(@Nullable SelectableFile selectableFile) {
        return selectableFile != null
                ? toOperation().execute(selectableFile)
                : null;
    }
}
