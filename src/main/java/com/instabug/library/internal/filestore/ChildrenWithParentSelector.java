/*
 * Builds a list selector that returns a directory's children followed by the file the directory
 * itself reports, all in one mutable list.
 */
package com.instabug.library.internal.filestore;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ChildrenWithParentSelector implements FileListSelector {

    @NotNull
    public List selectWithParent(@NotNull SelectableFile input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // The children are copied, so appending below leaves the list from getChildren untouched;
        // a null file is skipped and the result is then just the children.
        List mutableList = CollectionsKt.toMutableList((Collection) input.getChildren());
        StorageFile file = input.getFile();
        if (file != null) mutableList.add(file);
        return mutableList;
    }

    @Override
    public Object invoke(Object input) {
        return selectWithParent((SelectableFile) input);
    }
}
