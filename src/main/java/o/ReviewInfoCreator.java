/*
 * Rebuilds a parcelled review object by reading a PendingIntent and then an int, with nonzero
 * meaning true; the read order must match the writer's order.
 */
package o;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.zza;

public final class ReviewInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      PendingIntent intent = (PendingIntent)parcel.readParcelable(ReviewInfo.class.getClassLoader());
      return new zza(intent, parcel.readInt() != 0);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ReviewInfo[size];
   }
}
