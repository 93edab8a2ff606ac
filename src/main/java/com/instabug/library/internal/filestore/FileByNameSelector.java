/*
 * Linear scan over the children in their list order; an empty list or no match gives null, and
 * later children with the same name are never reached.
 */
package com.instabug.library.internal.filestore;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Finds the first child whose name matches the given span id.
 */
public final class FileByNameSelector implements SpanSelector {

    @NotNull
    private final String spanId;

    public FileByNameSelector(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "spanId");
        spanId = str;
    }

    @Nullable
    public StorageFile select(@NotNull SelectableFile input) {
        Intrinsics.checkNotNullParameter(input, "input");

        // Each child is cast to StorageFile, so a children list holding other types fails with a
        // ClassCastException.
        Iterator it = input.getChildren().iterator();
        Object storageFile = null;
        while(true) {
            if (it.hasNext()) {
                storageFile = it.next();
                // Names are compared exactly, case included, so an id "abc" does not match a child
                // named "ABC".
                if(Intrinsics.areEqual((Object) ((StorageFile) storageFile).getName(), (Object) spanId))
                    break;
            }else{
                storageFile = null;
                break;
            }
        }

        return (StorageFile) storageFile;
    }

    @Override
    public Object invoke(Object input) {
        return select((SelectableFile) input);
    }
}
