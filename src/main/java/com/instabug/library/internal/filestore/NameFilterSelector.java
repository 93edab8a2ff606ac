/*
 * Keeps the children whose names appear in the given id list, in the children's order; an empty id
 * list or no match gives an empty list, never null.
 */
package com.instabug.library.internal.filestore;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NameFilterSelector implements FileListSelector {

    @NotNull
    private final List ids;

    public NameFilterSelector(@NotNull List idsList) {
        Intrinsics.checkNotNullParameter(idsList, "idsList");
        ids = idsList;
    }

    @NotNull
    public List select(@NotNull SelectableFile input) {
        Intrinsics.checkNotNullParameter(input, "input");

        Iterable children = input.getChildren();
        ArrayList destination = new ArrayList<>();
        for (Object element : children) {
            // contains uses equals, so matching is exact, and duplicate ids add nothing extra
            // because each child is tested once.
            if (ids.contains(((StorageFile) element).getName()))
                destination.add(element);
        }

        return destination;
    }

    @Override
    public Object invoke(Object input) {
        return select((SelectableFile) input);
    }
}
