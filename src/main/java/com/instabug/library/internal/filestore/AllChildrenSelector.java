package com.instabug.library.internal.filestore;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Returns a list of all children of the file under consideration.
 */
public final class AllChildrenSelector implements FileListSelector {

    @NotNull
    public List select(@NotNull SelectableFile input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // Returns getChildren's list itself, unfiltered and not copied.
        return input.getChildren();
    }

    @Override
    public Object invoke(Object input) {
        return select((SelectableFile) input);
    }
}
