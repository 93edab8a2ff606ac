/*
 * Static helpers that build a deliverSelfNotifications walker over a File, either in a
 * caller-given FileWalkDirection or fixed to BOTTOM_UP.
 */
package o;

import java.io.File;

import kotlin.io.FileWalkDirection;
import kotlin.jvm.internal.Intrinsics;

class CursorFilter$CursorFilterClient extends CursorAdapter$MyDataSetObserver {
    /**
     * Both arguments are passed to Intrinsics.checkNotNullParameter before the walker is built.
     */
    public static final deliverSelfNotifications walk(File file, FileWalkDirection fileWalkDirection) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(fileWalkDirection, "direction");
        return new deliverSelfNotifications(file, fileWalkDirection);
    }

    /**
     * Delegates to swapCursor.values with FileWalkDirection.BOTTOM_UP instead of constructing the
     * walker directly as walk does.
     */
    public static final deliverSelfNotifications walkBottomUp(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        return swapCursor.values(file, FileWalkDirection.BOTTOM_UP);
    }

    public CursorFilter$CursorFilterClient() {
    }
}
