package o;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;

/**
 * Deserialization only: decode parses the decoded string as an HttpUrl, while encode always
 * throws.
 */
public final class HttpUrlCodec implements BR {
    private final exists descriptor = isFile.$values("HttpUrl", (createDirectory) createDirectory.b_2.$values);

    @Override
    public Object deserialize(queryForString decoder) {
        return decode(decoder);
    }

    @Override
    public void serialize(getRawType encoder, Object obj) {
        encode(encoder, (HttpUrl) obj);
    }

    @Override
    public exists getDescriptor() {
        return this.descriptor;
    }

    public static HttpUrl decode(queryForString decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A malformed URL string makes HttpUrl parsing throw rather than return null.
        return HttpUrl.Companion_2.get(decoder.HaptikSDK$c());
    }

    public static Void encode(getRawType encoder, HttpUrl value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        throw new IllegalStateException("Serialization not supported");
    }
}
