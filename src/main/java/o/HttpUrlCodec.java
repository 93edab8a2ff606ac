/*
 * Reads an okhttp HttpUrl from a plain string with kotlinx.serialization; the descriptor declares
 * a primitive string kind named HttpUrl. Only reading works: serialize always reaches encode,
 * which checks its arguments and then throws IllegalStateException.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import okhttp3.HttpUrl;

public final class HttpUrlCodec implements KSerializer {
    private final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("HttpUrl", PrimitiveKind.STRING.INSTANCE);

    @Override
    public Object deserialize(Decoder decoder) {
        return decode(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        encode(encoder, (HttpUrl) obj);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    public static HttpUrl decode(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // HttpUrl's companion get parses the decoded string, so a malformed URL fails with an
        // exception here instead of yielding null.
        return HttpUrl.Companion_2.get(decoder.decodeString());
    }

    public static Void encode(Encoder encoder, HttpUrl value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        throw new IllegalStateException("Serialization not supported");
    }
}
