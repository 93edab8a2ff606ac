/*
 * Prepares a batch of session directories in three full passes. The compressor runs over every
 * directory, then the screenshot zipper runs over every directory, and finally the session ids are
 * collected in list order and returned. Because each pass completes before the next begins, no
 * zipping starts while any directory is still uncompressed. An exception from either operation
 * stops the work and propagates, leaving directories already handled as they are. With constructor
 * mask 1, only the compressor is replaced by SessionLogCompressor.getCompressOperation().
 */
package com.instabug.library.sessionreplay;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.instabug.library.internal.filestore.FileOperation;
import com.instabug.library.sessionreplay.monitoring.LogCompressionException;
import com.instabug.library.sessionreplay.monitoring.LogZipException;
import com.instabug.library.sessionreplay.monitoring.ScreenshotWriteException;
import com.instabug.library.sessionreplay.monitoring.SessionZipException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONException;

public final class ReplayFileProcessor implements FileOperation {
    private final FileOperation compressor;
    private final FileOperation screenshotZipper;

    public ReplayFileProcessor(FileOperation fileOperation, FileOperation fileOperation2) {
        this.compressor = fileOperation;
        this.screenshotZipper = fileOperation2;
    }

    /**
     * An empty list runs no operations and returns an empty list; an element that is not a
     * SessionDirectory fails with ClassCastException.
     */
    public final List process(List list) throws LogCompressionException, ScreenshotWriteException, LogZipException, SessionZipException, JSONException {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            this.compressor.invoke((SessionDirectory) it.next());
        }
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            this.screenshotZipper.invoke((SessionDirectory) it2.next());
        }
        // A List is a Collection, so the capacity is the list's size; the 10 applies only to
        // iterables that are not collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) list, 10));
        Iterator it3 = list.iterator();
        while (it3.hasNext()) {
            arrayList.add(((SessionDirectory) it3.next()).getSessionId());
        }
        return arrayList;
    }

    @Override
    public Object invoke(Object obj) throws LogCompressionException, ScreenshotWriteException, LogZipException, SessionZipException, JSONException {
        // The argument is cast to List, so callers must pass a list of SessionDirectory.
        return process((List) obj);
    }

    // Bits of the mask select the default compressor and screenshot zipper
    public ReplayFileProcessor(FileOperation fileOperation, FileOperation fileOperation2, int i, DefaultConstructorMarker defaultsMarker) {
        // With mask 3 both arguments are ignored. With mask 2 only the zipper is replaced by a new
        // LogFilesZipper.
        this((i & 1) != 0 ? SessionLogCompressor.getCompressOperation() : fileOperation, (i & 2) != 0 ? new LogFilesZipper() : fileOperation2);
    }
}
