/*
 * Composes file operations by wrapping one base operation: a directory selector yields another
 * builder, so several can be stacked, while a span or list selector ends the chain with a
 * SelectorOperation or a MultiSpanExecutor. Each call returns a new object and leaves this builder
 * unchanged.
 */
package com.instabug.library.internal.filestore;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FileOperationBuilder {

    @NotNull
    private final FileOperation operation;

    public FileOperationBuilder(@NotNull FileOperation fileOperation) {
        Intrinsics.checkNotNullParameter(fileOperation, "operation");

        operation = fileOperation;
    }

    @NotNull
    public final FileOperationBuilder withDirectorySelector(@NotNull DirectorySelector directorySelector) {
        Intrinsics.checkNotNullParameter(directorySelector, "directorySelector");

        // Each directory selector wraps the operation built so far, so the last selector added is
        // the outermost layer.
        return new FileOperationBuilder(new DirectoryOperation(directorySelector, operation));
    }

    @NotNull
    public final SelectorOperation withSpanSelector(@NotNull SpanSelector spanSelector) {
        Intrinsics.checkNotNullParameter(spanSelector, "spanSelector");

        return new SelectorOperation(spanSelector, operation);
    }

    @NotNull
    public final MultiSpanExecutor withListSelector(@NotNull FileListSelector spanSelector) {
        Intrinsics.checkNotNullParameter(spanSelector, "spanSelector");

        return new MultiSpanExecutor(spanSelector, operation);
    }
}
