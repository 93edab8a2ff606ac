/*
 * Codec that reads a Hostname from a single string value and refuses to write one. deserialize
 * delegates to decode; serialize casts and delegates to encode, which always throws.
 */
package o;

import com.appmattus.certificatetransparency.internal.loglist.model.v2.Hostname;
import kotlin.jvm.internal.Intrinsics;

public final class HostnameSerializer implements Codec {

  private final TypeDescriptor descriptor;

  public HostnameSerializer() {
    // The descriptor declares a string primitive named "Hostname", matching what decode reads.
    this.descriptor = Descriptors.primitive("Hostname", (PrimitiveType) PrimitiveType.StringType.INSTANCE);
  }

  @Override
  public void serialize(ValueEncoder encoder, Object value) {
    // A value that is not a Hostname fails here with ClassCastException before encoding.
    Hostname hostname = (Hostname) value;
    encode(encoder, hostname);
  }

  @Override
  public TypeDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public Object deserialize(ValueDecoder decoder) {
    return decode(decoder);
  }

  public static Hostname decode(ValueDecoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    return new Hostname(decoder.readString());
  }

  public static Void encode(ValueEncoder encoder, Hostname value) {
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(value, "value");
    // Reached only after both null checks pass, so a null argument fails earlier with the
    // null-check exception instead.
    throw new IllegalStateException("Serialization not supported");
  }
}
