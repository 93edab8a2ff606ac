/*
 * Holds the server-side ad insertion settings for a video and moves them between Android
 * components as a Parcelable. There are two ways to fill the stream URI. prepareDAIWithUrl parses
 * a given URL, but only while enabled. prepareImaDai builds the URI with Media3's IMA builder, but
 * only for the IMA_DAI_EXTENSION SDK type, and also switches SSAI on and sets the provider to the
 * "DAI" tag. getSsaiUri and hasSsaiUri read that URI back, and writeToParcel and the creator must
 * handle the nine fields in one fixed order.
 */
package com.alneren.video.base;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.exoplayer.ima.ImaServerSideAdInsertionUriBuilder;

import com.alneren.video.models.VideoType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import common.LogProvider;
import common.StringUtils;

public final class SSAI implements Parcelable {
    /**
     * Gives static access to the "DAI" tag. The byte argument only selects the public constructor.
     */
    public static final Companion Companion = new Companion((byte) 0);
    public static final Creator<com.alneren.video.base.SSAI> CREATOR = new SsaiCreator();
    /**
     * prepareImaDai stores this as the provider. Log lines use the separate tag "SSAI".
     */
    private static final String daiTag = "DAI";
    private Map<String, Object> adTagParams;
    private boolean adUIEnabled;
    /**
     * Must be non-null before prepareDAIWithUrl, hashCode or writeToParcel run, since each
     * dereferences it. The no-argument constructor sets NO_SDK.
     */
    private DAISDKType daiSdkType;
    private boolean enabled;
    private String provider;
    /**
     * Handed to the IMA builder as the manifest suffix.
     */
    private String queryParams;
    private String ssaiPathUrl;
    private Uri ssaiUri;
    /**
     * Has no setter, so only a constructor or the parcel sets it.
     */
    private String ssaiUrl;

    public static final class SsaiCreator implements Creator {
        /**
         * Reads the same way as createFromParcel, for callers that want a typed result without
         * going through CREATOR.
         */
        public static com.alneren.video.base.SSAI readFromParcel(Parcel parcel) {
            int i = 0;
            boolean enabled = parcel.readInt() != 0;
            String provider = parcel.readString();
            String queryParams = parcel.readString();
            String ssaiUrl = parcel.readString();
            // Each read must match writeToParcel's order exactly; any mismatch shifts every later
            // field.
            Uri uri = (Uri) parcel.readParcelable(com.alneren.video.base.SSAI.class.getClassLoader());
            String ssaiPathUrl = parcel.readString();
            // Throws IllegalArgumentException for an unknown name and NullPointerException for a
            // null one.
            DAISDKType daiSdkType = DAISDKType.valueOf(parcel.readString());
            boolean adUIEnabled = parcel.readInt() != 0;
            int readInt = parcel.readInt();
            // LinkedHashMap keeps the order the pairs were written in. A count of 0 gives an empty
            // map, and a negative count makes the constructor throw.
            Map adTagParams = new LinkedHashMap(readInt);
            // Reads exactly the written count of key/value pairs.
            while (i != readInt) {
                i++;
                adTagParams.put(parcel.readString(), parcel.readValue(com.alneren.video.base.SSAI.class.getClassLoader()));
            }
            return new com.alneren.video.base.SSAI(enabled, provider, queryParams, ssaiUrl, uri, ssaiPathUrl, daiSdkType, adUIEnabled, adTagParams);
        }

        /**
         * Same as newArray, returned with the concrete element type.
         */
        public static com.alneren.video.base.SSAI[] createArray(int i) {
            return new com.alneren.video.base.SSAI[i];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            boolean enabled = parcel.readInt() != 0;
            String provider = parcel.readString();
            String queryParams = parcel.readString();
            String ssaiUrl = parcel.readString();
            Uri uri = (Uri) parcel.readParcelable(com.alneren.video.base.SSAI.class.getClassLoader());
            String ssaiPathUrl = parcel.readString();
            DAISDKType daiSdkType = DAISDKType.valueOf(parcel.readString());
            boolean adUIEnabled = parcel.readInt() != 0;
            int readInt = parcel.readInt();
            Map adTagParams = new LinkedHashMap(readInt);
            int i = 0;
            while (i != readInt) {
                i++;
                adTagParams.put(parcel.readString(), parcel.readValue(com.alneren.video.base.SSAI.class.getClassLoader()));
            }
            return new com.alneren.video.base.SSAI(enabled, provider, queryParams, ssaiUrl, uri, ssaiPathUrl, daiSdkType, adUIEnabled, adTagParams);
        }

        @Override
        public final Object[] newArray(int i) {
            return new com.alneren.video.base.SSAI[i];
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public static String getDaiTag() {
            return com.alneren.video.base.SSAI.daiTag;
        }

        public Companion(byte b) {
            this();
        }
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getProvider() {
        return this.provider;
    }

    public final void setProvider(String provider) {
        this.provider = provider;
    }

    public final void setQueryParams(String queryParams) {
        this.queryParams = queryParams;
    }

    public final String getQueryParams() {
        return this.queryParams;
    }

    public final void setDaiSdkType(DAISDKType daiSdkType) {
        this.daiSdkType = daiSdkType;
    }

    public final DAISDKType getDaiSdkType() {
        return this.daiSdkType;
    }

    public final void setAdUIEnabled(boolean adUIEnabled) {
        this.adUIEnabled = adUIEnabled;
    }

    public final boolean isAdUIEnabled() {
        return this.adUIEnabled;
    }

    public final Map<String, Object> getAdTagParams() {
        return this.adTagParams;
    }

    public final void setAdTagParams(Map<String, Object> map) {
        this.adTagParams = map;
    }

    /**
     * Returns the stored URI only when it is non-null and StringUtils accepts its string form.
     * Otherwise it throws a plain Exception, rethrown unchecked through sneakyThrow, so callers
     * should check hasSsaiUri first.
     */
    public final Uri getSsaiUri() {
        try {
            if (this.ssaiUri != null) {
                StringUtils.Companion companion = StringUtils.Companion;
                if (!StringUtils.Companion.isNullOrEmpty(String.valueOf(this.ssaiUri))) {
                    Uri uri = this.ssaiUri;
                    return uri;
                }
            }
            throw new Exception();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Uses the same test as getSsaiUri but returns false instead of throwing.
     */
    public final boolean hasSsaiUri() {
        if (this.ssaiUri != null) {
            StringUtils.Companion companion = StringUtils.Companion;
            if (!StringUtils.Companion.isNullOrEmpty(String.valueOf(this.ssaiUri))) {
                return true;
            }
        }
        return false;
    }

    public final void prepareDAIWithUrl(String urlString) {
        // Logs at level 4 before the enabled check, so even a disabled instance needs a non-null
        // daiSdkType here.
        log(4, "prepareDAIWithUrl", this.daiSdkType.toString());
        // When SSAI is disabled, the URI and path are left as they were.
        if (this.enabled) {
            try {
                URL url = new URL(urlString);
                this.ssaiUri = Uri.parse(urlString);
                this.ssaiPathUrl = url.getProtocol() + "://" + url.getHost() + url.getPath();
            } catch (MalformedURLException unused) {
                Uri uri = this.ssaiUri;
                // The fallback reads the URI stored before this call, or null if none was set.
                this.ssaiPathUrl = uri != null ? uri.getPath() : null;
            }
        }
    }

    public final void prepareImaDai(String assetKey, String contentUrl, VideoType videoType) {
        // For any other SDK type the call changes nothing.
        if (this.daiSdkType == DAISDKType.IMA_DAI_EXTENSION) {
            ImaServerSideAdInsertionUriBuilder builder = new ImaServerSideAdInsertionUriBuilder().setAssetKey(assetKey);
            // 0 and 2 are Media3's DASH and HLS content types, so every type other than DASH, null
            // included, is requested as HLS.
            if (videoType == VideoType.DASH) {
                builder.setFormat(0);
            } else {
                builder.setFormat(2);
            }
            builder.setManifestSuffix(this.queryParams);
            builder.setContentUrl(contentUrl);
            this.ssaiUri = builder.build();
            // Building the IMA URI turns SSAI on and marks the provider as "DAI", whatever they
            // held before.
            this.enabled = true;
            this.provider = daiTag;
            Uri uri = this.ssaiUri;
            // Here the path comes from the built URI, not from a URL split as in
            // prepareDAIWithUrl.
            this.ssaiPathUrl = uri != null ? uri.getPath() : null;
        }
    }

    public static void log(int logLevel, String methodName, String extraString) {
        LogProvider.getInstance().getLogger().log(logLevel, "SSAI", methodName + " / " + extraString);
    }

    public SSAI() {
        // 511 sets all nine mask bits, so every argument is replaced. The result is: enabled
        // false, provider, queryParams and ssaiUrl "", URI and path null, NO_SDK, adUIEnabled true
        // and an empty HashMap.
        this(false, null, null, null, null, null, null, false, null, 511);
    }

    public SSAI(boolean enabled, String provider, String queryParams, String ssaiUrl, Uri uri, String ssaiPathUrl, DAISDKType daiSdkType, boolean adUIEnabled, Map<String, Object> adTagParams) {
        this.enabled = enabled;
        this.provider = provider;
        this.queryParams = queryParams;
        this.ssaiUrl = ssaiUrl;
        this.ssaiUri = uri;
        this.ssaiPathUrl = ssaiPathUrl;
        this.daiSdkType = daiSdkType;
        this.adUIEnabled = adUIEnabled;
        this.adTagParams = adTagParams;
    }

    // Each set bit of the mask replaces the matching argument with its default.
    public SSAI(boolean enabled, String provider, String queryParams, String ssaiUrl, Uri uri, String ssaiPathUrl, DAISDKType daiSdkType, boolean adUIEnabled, Map adTagParams, int defaultsMask) {
        // Bits 1 through 256 match the nine arguments in order. For example, mask 64 alone forces
        // daiSdkType to NO_SDK and keeps the rest as passed.
        this((defaultsMask & 1) != 0 ? false : enabled, (defaultsMask & 2) != 0 ? "" : provider, (defaultsMask & 4) != 0 ? "" : queryParams, (defaultsMask & 8) != 0 ? "" : ssaiUrl, (defaultsMask & 16) != 0 ? (Uri) null : uri, (defaultsMask & 32) != 0 ? (String) null : ssaiPathUrl, (defaultsMask & 64) != 0 ? DAISDKType.NO_SDK : daiSdkType, (defaultsMask & 128) != 0 ? true : adUIEnabled, (defaultsMask & 256) != 0 ? new HashMap() : adTagParams);
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; otherwise all nine fields are compared.
        if (this != obj) {
            if (!(obj instanceof com.alneren.video.base.SSAI)) {
                return false;
            }
            com.alneren.video.base.SSAI ssai = (com.alneren.video.base.SSAI) obj;
            if (this.enabled != ssai.enabled) {
                return false;
            }
            if (!Objects.equals(this.provider, ssai.provider)) {
                return false;
            }
            if (!Objects.equals(this.queryParams, ssai.queryParams)) {
                return false;
            }
            if (!Objects.equals(this.ssaiUrl, ssai.ssaiUrl)) {
                return false;
            }
            if (!Objects.equals(this.ssaiUri, ssai.ssaiUri)) {
                return false;
            }
            if (!Objects.equals(this.ssaiPathUrl, ssai.ssaiPathUrl)) {
                return false;
            }
            if (this.daiSdkType != ssai.daiSdkType) {
                return false;
            }
            if (this.adUIEnabled != ssai.adUIEnabled) {
                return false;
            }
            if (!Objects.equals(this.adTagParams, ssai.adTagParams)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode directly on provider, queryParams, ssaiUrl, daiSdkType and adTagParams,
        // so any of them being null throws NullPointerException. Only ssaiUri and ssaiPathUrl are
        // null-checked.
        int hashCode = (((((((this.enabled ? 1 : 0) * 31 + this.provider.hashCode()) * 31 + this.queryParams.hashCode()) * 31 + this.ssaiUrl.hashCode()) * 31 + (this.ssaiUri == null ? 0 : this.ssaiUri.hashCode())) * 31 + (this.ssaiPathUrl != null ? this.ssaiPathUrl.hashCode() : 0)) * 31 + this.daiSdkType.hashCode()) * 31;
        return ((hashCode + (this.adUIEnabled ? 1 : 0)) * 31) + this.adTagParams.hashCode();
    }

    @Override
    public final String toString() {
        return "SSAI(enabled=" + this.enabled + ", provider=" + this.provider + ", queryParams=" + this.queryParams + ", ssaiUrl=" + this.ssaiUrl + ", SSAIUri=" + this.ssaiUri + ", SSAIPathUrl=" + this.ssaiPathUrl + ", daiSdkType=" + this.daiSdkType + ", adUIEnabled=" + this.adUIEnabled + ", adTagParams=" + this.adTagParams + ')';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeString(this.provider);
        parcel.writeString(this.queryParams);
        parcel.writeString(this.ssaiUrl);
        // The Uri goes in as a Parcelable and is read back with this class's class loader.
        parcel.writeParcelable(this.ssaiUri, i);
        parcel.writeString(this.ssaiPathUrl);
        // Written by enum name so that DAISDKType.valueOf can restore it.
        parcel.writeString(this.daiSdkType.name());
        parcel.writeInt(this.adUIEnabled ? 1 : 0);
        Map<String, Object> map = this.adTagParams;
        // The size comes before the pairs so the reader knows how many to read; adTagParams must
        // be non-null. Parcel.writeValue throws a RuntimeException for value types it cannot
        // marshal.
        parcel.writeInt(map.size());
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeValue(entry.getValue());
        }
    }

    // Rethrows any throwable unchecked, so callers need no throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable leaves unchanged. The return
        // type only lets callers write "throw sneakyThrow(...)", and the method never returns
        // normally.
        throw (T) thrown;
    }
}
