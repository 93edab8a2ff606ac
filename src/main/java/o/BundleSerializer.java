/*
 * Serializes a list of entries to bytes by storing the converted list under key "c" in a Bundle
 * and marshalling that Bundle through a pooled Parcel.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class BundleSerializer {

  public static byte[] serialize(List<ParcelableEntry> list) {
    ArrayList newList = ListConverters.toParcelableList(list);
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("c", newList);
    Parcel parcel = Parcel.obtain();
    parcel.writeBundle(bundle);
    byte[] bytes = parcel.marshall();
    // The byte array is taken before recycling, since the parcel goes back to the pool here.
    parcel.recycle();

    return bytes;
  }
}
