/*
 * Describes how to fetch a DRM licence: a licence URL, optional request headers and a provider
 * enum constant, carried between components as a Parcelable. Two instances are equal when getKey
 * matches, and that key is the provider name followed by the licence URL, so headers play no part
 * in equality. The parcel layout written by writeToParcel is read back field by field in
 * fromParcel, and the two must stay in step.
 */
package com.alneren.video.drm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DRMDetails implements Parcelable {
    public static final Creator<DRMDetails> CREATOR = new DRMDetailsCreator();

    private String licenceUrl;

    /**
     * May be null; the parcel records that case with a 0 flag instead of a size.
     */
    private Map<String, String> headers;

    private DRMProvider provider;

    public DRMDetails(String licenceUrl, Map<String, String> map, DRMProvider provider) {
        Intrinsics.checkNotNullParameter(licenceUrl, "licenceUrl");
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.licenceUrl = licenceUrl;
        this.headers = map;
        this.provider = provider;
    }

    public final String getLicenceUrl() {
        return this.licenceUrl;
    }

    public final String getKey() {
        // No separator sits between the provider name and the URL.
        return this.provider.name() + this.licenceUrl;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj == null || !(obj instanceof DRMDetails)) ? false : Intrinsics.areEqual(getKey(), ((DRMDetails) obj).getKey());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        int result = licenceUrl.hashCode();
        int headersHash = (headers == null) ? 0 : headers.hashCode();
        return (31 * (31 * result + headersHash)) + provider.hashCode();
    }

    @Override
    public String toString() {
        return "DRMDetails(licenceUrl=" + licenceUrl + ", headers=" + headers + ", provider=" + provider + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(licenceUrl);
        // For two headers the layout is licence URL, 1, 2, key1, value1, key2, value2, then the
        // provider name; with null headers it is licence URL, 0, provider name.
        if (headers == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(headers.size());
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                out.writeString(entry.getKey());
                out.writeString(entry.getValue());
            }
        }
        out.writeString(provider.name());
    }

    public static final class DRMDetailsCreator implements Parcelable.Creator {
        public static DRMDetails[] createArray(int i) {
            return new DRMDetails[i];
        }

        public static DRMDetails fromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            Map map = null;
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                // LinkedHashMap keeps the entries in the order they were written, and it is
                // presized to the stored count.
                map = new LinkedHashMap(readInt);
                int i = 0;
                while (i != readInt) {
                    i++;
                    map.put(parcel.readString(), parcel.readString());
                }
            }
            // The provider is restored by its enum name, so valueOf throws if the written name is
            // not a constant of DRMProvider.
            return new DRMDetails(readString, map, DRMProvider.valueOf(parcel.readString()));
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }
    }
}
