/*
 * Both readers write the ReviewInfo into a fresh Parcel and read fields back in written order;
 * isNoOp must skip the intent first to reach the flag.
 */
package app;

import android.app.PendingIntent;
import android.os.Parcel;

import com.google.android.play.core.review.ReviewInfo;

/**
 * Reads a ReviewInfo's confirmation intent and no-op flag, which the library keeps package-private,
 * from the parcel that it writes (the intent, then the flag).
 */
final class ReviewInfos {
    private ReviewInfos() {
    }

    static PendingIntent confirmationIntent(ReviewInfo info) {
        Parcel parcel = write(info);
        try {
            return parcel.readParcelable(PendingIntent.class.getClassLoader());
        } finally {
            // The finally block recycles the parcel even when a read throws.
            parcel.recycle();
        }
    }

    static boolean isNoOp(ReviewInfo info) {
        Parcel parcel = write(info);
        try {
            parcel.readParcelable(PendingIntent.class.getClassLoader());
            return parcel.readInt() != 0;
        } finally {
            parcel.recycle();
        }
    }

    private static Parcel write(ReviewInfo info) {
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Rewinding to 0 is needed because writing leaves the position at the end, where reads
        // would find no data.
        parcel.setDataPosition(0);
        return parcel;
    }
}
